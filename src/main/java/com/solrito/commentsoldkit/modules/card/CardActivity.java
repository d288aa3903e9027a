/*
 * Collects three card fields and sends them through CardInteractor. The result comes back to this
 * activity's Listener methods on the main thread. Success closes the screen, and failure shows the
 * server's message while keeping the inputs for another try.
 */
package com.solrito.commentsoldkit.modules.card;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;

/**
 * Saves a payment card: number, expiry and CVC.
 */
public class CardActivity extends AppCompatActivity implements CSServiceManager.Listener<CSCard> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        // Created once per onCreate. Its constructor injects from the application component, which
        // must already exist.
        final CardInteractor interactor = new CardInteractor((CSApplication) getApplication());
        findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read and trimmed at tap time and sent without local checks. Each
                // tap sends another request.
                interactor.saveCard(text(R.id.card_number_text_field), text(R.id.expiry_text_field),
                        text(R.id.cvc_text_field), CardActivity.this);
            }
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void success(CSCard card) {
        // Returns to the previous screen. The returned card is not kept here.
        finish();
    }

    @Override
    public void failure(String error) {
        // The error is either the server's message or the generic network string from
        // CSServiceManager.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}

/*
 * Fills five address text fields from the address the interactor loads, and sends the edited
 * address back when the save button is tapped. FIELDS fixes the field order (name, street, city,
 * state, zip), and both the load and the save paths rely on that order by index. The activity
 * closes once the save succeeds. If the save fails, it stays open and shows the error text as a
 * toast, so checks such as every field being required are reported through that failure path.
 */
package com.solrito.commentsoldkit.modules.shipping;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSAddress;

/**
 * Shows and saves the shipping address.
 */
public class ShippingActivity extends AppCompatActivity {
    /**
     * Index order matters: success fills values[i] into FIELDS[i], and onClick reads text(0) to
     * text(4) in the same order, so adding or reordering a field means changing all three places
     * together.
     */
    private static final int[] FIELDS = {R.id.name_text_field, R.id.street_text_field, R.id.city_text_field,
            R.id.state_text_field, R.id.zip_text_field};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping);
        final ShippingInteractor interactor = new ShippingInteractor((CSApplication) getApplication());
        interactor.loadAddress(new CSServiceManager.Listener<CSAddress>() {
            @Override
            public void success(CSAddress address) {
                // A null address leaves the fields blank. The empty failure handler below does the
                // same for a failed load, so the form always opens editable.
                if (address == null) return;
                String[] values = {address.name, address.street, address.city, address.state, address.zip};
                // The loop bound is FIELDS.length, so values must keep exactly five entries or the
                // loop overruns or skips one.
                for (int i = 0; i < FIELDS.length; i++) field(i).setText(values[i]);
            }

            @Override
            public void failure(String error) {
            }
        });
        findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new address object is built on every tap from the current field texts, so
                // anything loaded earlier but cleared by the user is sent empty, not kept.
                CSAddress address = new CSAddress();
                address.name = text(0);
                address.street = text(1);
                address.city = text(2);
                address.state = text(3);
                address.zip = text(4);
                interactor.saveAddress(address, new CSServiceManager.Listener<CSAddress>() {
                    @Override
                    public void success(CSAddress result) {
                        // The activity closes only on success; the returned address is not used.
                        finish();
                    }

                    @Override
                    public void failure(String error) {
                        // The error string from the service manager is shown as is for a long
                        // toast, and the form keeps its values for another try.
                        Toast.makeText(ShippingActivity.this, error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private EditText field(int index) {
        return findViewById(FIELDS[index]);
    }

    /**
     * Trimmed text, so "  A1 " is saved as "A1" and a field holding only spaces is sent as an
     * empty string.
     */
    private String text(int index) {
        return field(index).getText().toString().trim();
    }
}

/*
 * Uses a bare RecyclerView as its whole layout and starts loading the orders as soon as it is
 * created. When the orders arrive, an OrderHistoryDetailsAdapter is built over them and attached;
 * a failure shows only a toast, and the list stays empty.
 */
package com.solrito.commentsoldkit.modules.history;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSOrder;
import com.solrito.commentsoldkit.modules.historydetails.OrderHistoryDetailsAdapter;

import java.util.List;

/**
 * The signed-in user's orders with their items.
 */
public class OrderHistoryActivity extends AppCompatActivity implements CSServiceManager.Listener<List<CSOrder>> {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        // The interactor isn't kept; with this activity as listener, one load happens per
        // creation, including after a rotation recreates the activity.
        new OrderHistoryInteractor((CSApplication) getApplication()).loadOrders(this);
    }

    @Override
    public void success(List<CSOrder> orders) {
        // The list has no adapter until this point, and a later success would replace it with a
        // new one over the new list.
        recyclerView.setAdapter(new OrderHistoryDetailsAdapter(this, orders));
    }

    @Override
    public void failure(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}

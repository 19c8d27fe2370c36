/*
 * Sets up a vertically scrolling list screen. onCreate sets the layout, binds recyclerView through
 * ButterKnife, creates empty feed and comment lists, and gives the list a linear layout manager
 * and the adapter field.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.socials.adapter.SocialAdapter;
import com.galrorix.online.gmeremittance_native.socials.model.data.Comments;
import com.galrorix.online.gmeremittance_native.socials.model.data.Feeds;

import java.util.ArrayList;
import java.util.List;

public class SocialActivity extends AppCompatActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<Feeds> feedsList;

    List<Comments> commentsList;

    SocialAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        // Must follow setContentView, or the lookup of recyclerView finds no view and throws.
        ButterKnife.bind(this);
        feedsList = new ArrayList<>();
        commentsList = new ArrayList<>();
        // The default LinearLayoutManager lays items out vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}

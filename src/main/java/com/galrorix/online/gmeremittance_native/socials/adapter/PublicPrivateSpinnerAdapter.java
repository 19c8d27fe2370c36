/*
 * Supplies the rows of a spinner for PublicPrivate choices. getView and getDropDownView both build
 * a new row through createView, which shows the title of the item at that position, so the closed
 * spinner and its drop-down list look the same.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.socials.model.data.PublicPrivate;

import java.util.List;

public class PublicPrivateSpinnerAdapter extends ArrayAdapter<PublicPrivate> {

    Context context;
    /**
     * This is the same list passed to the superclass, so the ArrayAdapter count and these lookups
     * use one set of items.
     */
    List<PublicPrivate> publicPrivateList;

    public PublicPrivateSpinnerAdapter(Context context, int resource, List<PublicPrivate> objects) {
        super(context, resource, objects);
        this.context = context;
        this.publicPrivateList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    private View createView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused. With attachToRoot
        // false, the parent supplies layout parameters without the row being added to it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_public_private_item, parent, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        tvTitle.setText(publicPrivateList.get(position).getTitle());

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }
}

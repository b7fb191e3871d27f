/*
 * Backs a ListView with a list of Insho_class rows, showing only each row's title in an insho
 * layout item while the body text stays hidden.
 */
package com.example.azizbek.tarihi_umumi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class My_adapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<Insho_class> objects;

    public My_adapter(Context con, ArrayList<Insho_class> fanho){
        context = con;
        // It holds the caller's list object, not a copy.
        objects = fanho;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.objects.size();
    }

    @Override
    public Object getItem(int posit) {
        return this.objects.get(posit);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same entry gets a different id once the list is
        // filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled row is reused and only its text is overwritten; a new row is inflated only
        // when none is offered.
        if(view==null){
            view = inflater.inflate(R.layout.insho, parent, false);
        }

        Insho_class p = get_fan(position);

        ((TextView)view.findViewById(R.id.text_name)).setText(p.mun);

        return view;
    }

    public Insho_class get_fan(int position){
        return (Insho_class) getItem(position);
    }
}

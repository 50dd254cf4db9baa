package com.pili.resuelveapalabrados;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SeparatedListAdapter :
 *   Simula un listadapter con cabeceras de sección
 */

public class SeparatedListAdapter extends BaseAdapter implements Serializable {

    private static final long serialVersionUID = 69696945L;

    /**
     * Insertion order of this map fixes where each section sits in the flat list, and it matches
     * the order of the labels in headers.
     */
    public final Map<String,Adapter> sections = new LinkedHashMap<String,Adapter>();
    public final ArrayAdapter<String> headers;
    public final static int TYPE_SECTION_HEADER = 0;

    public SeparatedListAdapter(Context context) {
        headers = new ArrayAdapter<String>(context, R.layout.header);
    }

    public void addSection(String section, Adapter adapter) {
        headers.add(section);
        sections.put(section, adapter);
    }

    //devuelve la cabecera de sección o el elemento de la sección
    public Object getItem(int position) {
        // Each section takes its item count plus one positions, header first. With sections of 2
        // and 3 items, position 3 is the second header and position 4 is its first item. Positions
        // past the end give null.
        for(Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if(position == 0) return section;
            if(position < size) return adapter.getItem(position - 1);

            // otherwise jump into next section
            position -= size;
        }
        return null;
    }


    //devuelve el numero de items en la lista
    public int getCount() {

        // total together all sections, plus one for each section header
        int total = 0;
        for(Adapter adapter : this.sections.values())
            total += adapter.getCount() + 1;
        return total;
    }

    /**
     * Type 0 is reserved for headers, so each section's own types are counted after it.
     */
    public int getViewTypeCount() {

        // assume that headers count as one, then total all sections
        int total = 1;
        for(Adapter adapter : this.sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    public int getItemViewType(int position) {
        // Section types are shifted so they never collide: the first section's types start at 1,
        // and the next start at 1 plus the first section's type count. Positions past the end give
        // -1.
        int type = 1;
        for(Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if(position == 0) return TYPE_SECTION_HEADER;
            if(position < size) return type + adapter.getItemViewType(position - 1);

            // otherwise jump into next section
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    public boolean isEnabled(int position) {
        // Header rows are disabled, so they can't be clicked.
        return (getItemViewType(position) != TYPE_SECTION_HEADER);
    }

    public View getView1(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    //devuelve las cabeceras y los elementos de cada sección
    public View getView(int position, View convertView, ViewGroup parent) {
        // sectionnum indexes headers, which holds the labels in the same order as sections.
        int sectionnum = 0;
        for(Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            //si esta en cabecera
            if(position == 0) return headers.getView(sectionnum, convertView, parent);
            // check if position inside this section
            if(position < size) return adapter.getView(position - 1, convertView, parent);

            // otherwise jump into next section
            position -= size;
            sectionnum++;
        }
        return null;
    }

    public long getItemId(int position) {
        // The id is just the flat position.
        return position;
    }
}

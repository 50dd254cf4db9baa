package com.pili.resuelveapalabrados;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pantalla principal: se escriben las letras (* para comodín), se busca y se listan las palabras
 * por secciones de largo.
 */
public class MainActivity2 extends Activity {

    // tareaGenerar toma de aquí los recursos y le devuelve el resultado
    public static MainActivity2 currentInstance;

    EditText letras;
    ListView lista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentInstance = this;
        setContentView(R.layout.activity_main2);
        letras = findViewById(R.id.letras);
        lista = findViewById(R.id.lista);
        findViewById(R.id.buscar).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new tareaGenerar().execute(letras.getText().toString().toUpperCase());
            }
        });
    }

    //una sección por largo de palabra (sin contar el * del comodín), de la más larga a la más corta
    public void finBusca(HashSet<String> validWords) {
        TreeMap<Integer, ArrayList<String>> porlargo = new TreeMap<>(Collections.reverseOrder());
        for (String palabra : validWords) {
            int largo = palabra.replace("*", "").length();
            if (!porlargo.containsKey(largo))
                porlargo.put(largo, new ArrayList<String>());
            porlargo.get(largo).add(palabra);
        }
        SeparatedListAdapter adapter = new SeparatedListAdapter(this);
        for (Map.Entry<Integer, ArrayList<String>> seccion : porlargo.entrySet()) {
            Collections.sort(seccion.getValue(), new orden());
            adapter.addSection(getString(R.string.letras_seccion, seccion.getKey()),
                    new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, seccion.getValue()));
        }
        lista.setAdapter(adapter);
    }
}

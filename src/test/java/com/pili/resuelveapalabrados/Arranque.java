package com.pili.resuelveapalabrados;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the app's host here. It starts MainActivity2 as Android would, types
 * -Dletras into the field, presses the search button, waits for tareaGenerar and prints each row
 * of the list (headers and words). Its name keeps the plain test run from running it:
 * mvn -q test -Dtest=Arranque -Dletras="CASE*"
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() throws InterruptedException {
        ListAdapter filas = buscar(System.getProperty("letras", ""));
        for (int i = 0; i < filas.getCount(); i++)
            System.out.println(filas.getItem(i));
        if (filas.getCount() == 0)
            System.out.println("(lista vacía)");
    }

    /** Types the letters, presses search and returns the list's adapter once finBusca set it. */
    static ListAdapter buscar(String letras) throws InterruptedException {
        MainActivity2 actividad = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ((EditText) actividad.findViewById(R.id.letras)).setText(letras);
        actividad.findViewById(R.id.buscar).performClick();
        ListView lista = (ListView) actividad.findViewById(R.id.lista);
        for (int i = 0; i < 1000 && lista.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lista.getAdapter();
    }
}

/*
 * Finds the dictionary words that can be spelled from a given set of letters, with '*' as a blank,
 * on a background thread and hands the set to MainActivity2.finBusca. doInBackground normalizes
 * the input into the field cp. getAllMatchingWords then runs one dictionary pass per distinct
 * character, getAllMatchingWordsporLetra picks a raw resource for that character, and
 * getMatchingWords streams it and tests each word with isValidWord. The fields cp, largocp,
 * numasteroides and comodin are shared between these methods. cp and largocp must be set before
 * any pass runs, and the wildcard passes rewrite cp and comodin before each scan.
 */
package com.pili.resuelveapalabrados;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;

/**
 * basicamente todo el meollo aqui
 */

public class tareaGenerar extends AsyncTask<String,Void,String> {

    /**
     * Results from every pass accumulate here, so a word found in several dictionaries or under
     * several wildcard letters is kept once; it is recreated at the start of each
     * getAllMatchingWords call.
     */
    public HashSet<String> validWords;

    //la palabra a resolver
    String cp; char[] letrasbuscadas;

    /**
     * Wildcard letter of the current pass, or '-' when the pass substitutes nothing. isValidWord
     * may overwrite it, and getMatchingWords reads it to mark the covered letter with a '*'.
     */
    char comodin = '-';
    /**
     * Length of cp after normalization, fixed before any pass runs; it bounds the scan of cp in
     * isValidWord and is the longest word length accepted.
     */
    int largocp=0;
    /**
     * Number of '*' in the input; isValidWord lets that many word letters go unmatched, and the
     * wildcard block in getAllMatchingWords lowers it by one.
     */
    int numasteroides=0;
    Resources recursos;

    @Override
    protected String doInBackground(String... input){

        // Example: "R O M A *" becomes "ROMA*", with numasteroides 1 and largocp 5.
        cp = input[0];
        cp = cp.replace(" ", ""); //quita los espacios en blanco
        //cuenta los asterisos y luego los quita de cp para buscar sobre los wildcard
        for (int i=0; i<cp.length(); i++) {
            if (cp.charAt(i)=='*') {
                numasteroides++;
            }
        }
        // Asterisks are moved to the end of cp, so the passes for real letters all run before the
        // '*' pass lowers numasteroides. Only counts of 1 or 2 are put back; numasteroides keeps
        // the full count either way.
        cp = cp.replace("*", "");
        if (numasteroides==1)
            cp+='*';
        if (numasteroides==2)
            cp+="**";
        // Running after the space removal means an input typed as "N Y" is folded too, and each
        // pair then takes one slot in cp and counts once in largocp.
        cp = cp.replace("NY","@"); //cambia letra dos por único código
        cp = cp.replace("L.L","#"); //cambia letra dos por único código
        // Resources come from MainActivity2.currentInstance, so that instance must be set when the
        // task runs.
        recursos = MainActivity2.currentInstance.getResources();
        largocp = cp.length();

        getAllMatchingWords();
        return "";
    }

    @Override
    protected  void onPostExecute(String  output ){
        // Runs on the UI thread after doInBackground finishes and hands the finished set to the
        // activity; the returned string is not used.
        MainActivity2.currentInstance.finBusca(validWords);
    }

    /**
     * Runs one dictionary pass per distinct character of cp, in the order the characters first
     * appear. letrarepetida records the characters already handled, filled from slot 0 upward,
     * with '\0' marking the first free slot. A repeated letter, like the second A in "CASA",
     * therefore triggers no second pass.
     */
    private void getAllMatchingWords() {
        boolean letraexistente;
        char letrarepetida[] = new char[16];
        validWords = new HashSet<>(); //para que solo deje una
        for (int i = 0; i<16; i++){
            letrarepetida[i]='\0';
        }
        for (int i=0; i < largocp;i++){
            letraexistente=false;
            char letra = cp.charAt(i);
            for (int j=0; j<largocp; j++){ //evitamos ir buscando / generando sobre las mismas letras
                if (letrarepetida[j]==letra){
                    letraexistente=true;
                    break;
                }
                if (letrarepetida[j]=='\0') {
                    letrarepetida[j] = letra;
                    break;
                }
            }
            if (!letraexistente){
                // A '*' pass tries each listed letter in turn as the blank. Every '*' in cp is
                // replaced by that letter, comodin is set to it, and the matching dictionary is
                // scanned; cp is restored from cp2 afterwards. Lowering numasteroides first means
                // the substituted letter fills the blank, so isValidWord allows one fewer
                // unmatched letter. With two asterisks, both become the same letter in each pass.
                if (letra == '*') {
                    String cp2 = cp;
                    numasteroides--;
                    cp = cp2.replace('*','K');
                    comodin ='K'; getAllMatchingWordsporLetra('K');
                    cp = cp2.replace('*','W');
                    comodin ='W'; getAllMatchingWordsporLetra('W');
                    cp = cp2.replace('*','A');
                    comodin ='A'; getAllMatchingWordsporLetra('A');
                    cp = cp2.replace('*','B');
                    comodin ='B'; getAllMatchingWordsporLetra('B');
                    cp = cp2.replace('*','C');
                    comodin ='C'; getAllMatchingWordsporLetra('C');
                    cp = cp2.replace('*','D');
                    comodin ='D'; getAllMatchingWordsporLetra('D');
                    cp = cp2.replace('*','E');
                    comodin ='E'; getAllMatchingWordsporLetra('E');
                    cp = cp2.replace('*','F');
                    comodin ='F'; getAllMatchingWordsporLetra('F');
                    cp = cp2.replace('*','G');
                    comodin ='G'; getAllMatchingWordsporLetra('G');
                    cp = cp2.replace('*','H');
                    comodin ='H'; getAllMatchingWordsporLetra('H');
                    cp = cp2.replace('*','I');
                    comodin ='I'; getAllMatchingWordsporLetra('I');
                    cp = cp2.replace('*','J');
                    comodin ='J'; getAllMatchingWordsporLetra('J');
                    cp = cp2.replace('*','L');
                    comodin ='L'; getAllMatchingWordsporLetra('L');
                    cp = cp2.replace('*','M');
                    comodin ='M'; getAllMatchingWordsporLetra('M');
                    cp = cp2.replace('*','N');
                    comodin ='N'; getAllMatchingWordsporLetra('N');
                    cp = cp2.replace('*','Ñ');
                    comodin ='Ñ'; getAllMatchingWordsporLetra('Ñ');
                    cp = cp2.replace('*','O');
                    comodin ='O'; getAllMatchingWordsporLetra('O');
                    cp = cp2.replace('*','P');
                    comodin ='P'; getAllMatchingWordsporLetra('P');
                    cp = cp2.replace('*','Q');
                    comodin ='Q'; getAllMatchingWordsporLetra('Q');
                    cp = cp2.replace('*','Ç');
                    comodin ='Ç'; getAllMatchingWordsporLetra('Ç');
                    cp = cp2.replace('*','@');
                    comodin ='@'; getAllMatchingWordsporLetra('@');
                    cp = cp2.replace('*','R');
                    comodin ='R'; getAllMatchingWordsporLetra('R');
                    cp = cp2.replace('*','S');
                    comodin ='S'; getAllMatchingWordsporLetra('S');
                    cp = cp2.replace('*','T');
                    comodin ='T'; getAllMatchingWordsporLetra('T');
                    cp = cp2.replace('*','U');
                    comodin ='U'; getAllMatchingWordsporLetra('U');
                    cp = cp2.replace('*','V');
                    comodin ='V'; getAllMatchingWordsporLetra('V');
                    cp = cp2.replace('*','X');
                    comodin ='X'; getAllMatchingWordsporLetra('X');
                    cp = cp2.replace('*','Y');
                    comodin ='Y'; getAllMatchingWordsporLetra('Y');
                    cp = cp2.replace('*','Z');
                    comodin ='Z'; getAllMatchingWordsporLetra('Z');
                    cp = cp2;
                }
                else {
                    // Plain letter pass: nothing is substituted, so comodin starts as '-' and only
                    // isValidWord's own blank use can change it.
                    comodin = '-';
                    getAllMatchingWordsporLetra(letra);
                }
            }
        }
    }

    /**
     * The selector is the literal "frances", so that case is the one that runs, and it maps each
     * letter to one raw word list. A character with no case there, such as '@', '#', 'Ñ' or 'Ç',
     * scans no file.
     */
    private void getAllMatchingWordsporLetra(final char l) {
        switch ("frances") {
            case "catalan":
                switch (l) {
                    case '@': getMatchingWords(R.raw.ny);
                        break;
                    case 'A': getMatchingWords(R.raw.a);
                        break;
                    case 'B': getMatchingWords(R.raw.b);
                        break;
                    case 'C': getMatchingWords(R.raw.c);
                        break;
                    case 'D': getMatchingWords(R.raw.d);
                        break;
                    case 'E': getMatchingWords(R.raw.e);
                        break;
                    case 'F': getMatchingWords(R.raw.f);
                        break;
                    case 'G': getMatchingWords(R.raw.g);
                        break;
                    case 'H': getMatchingWords(R.raw.h);
                        break;
                    case 'I': getMatchingWords(R.raw.i);
                        break;
                    case 'J': getMatchingWords(R.raw.j);
                        break;
                    case 'L': getMatchingWords(R.raw.l);
                        break;
                    case 'M': getMatchingWords(R.raw.m);
                        break;
                    case 'N': getMatchingWords(R.raw.n);
                        break;
                    case 'O': getMatchingWords(R.raw.o);
                        break;
                    case 'P': getMatchingWords(R.raw.p);
                        break;
                    case 'Q': getMatchingWords(R.raw.q);
                        break;
                    case 'R': getMatchingWords(R.raw.r);
                        break;
                    case 'S': getMatchingWords(R.raw.s);
                        break;
                    case 'T': getMatchingWords(R.raw.t);
                        break;
                    case 'U': getMatchingWords(R.raw.u);
                        break;
                    case 'V': getMatchingWords(R.raw.v);
                        break;
                    case 'X': getMatchingWords(R.raw.x);
                        break;
                    case 'Z': getMatchingWords(R.raw.z);
                        break;
                    case 'Ç': getMatchingWords(R.raw.ct);
                        break;
                }
            break;
            case "frances":
                switch (l) {
                    case 'A': getMatchingWords(R.raw.a);
                        break;
                    case 'B': getMatchingWords(R.raw.b);
                        break;
                    case 'C': getMatchingWords(R.raw.c);
                        break;
                    case 'D': getMatchingWords(R.raw.d);
                        break;
                    case 'E': getMatchingWords(R.raw.e);
                        break;
                    case 'F': getMatchingWords(R.raw.f);
                        break;
                    case 'G': getMatchingWords(R.raw.g);
                        break;
                    case 'H': getMatchingWords(R.raw.h);
                        break;
                    case 'I': getMatchingWords(R.raw.i);
                        break;
                    case 'J': getMatchingWords(R.raw.j);
                        break;
                    case 'K': getMatchingWords(R.raw.k);
                        break;
                    case 'L': getMatchingWords(R.raw.l);
                        break;
                    case 'M': getMatchingWords(R.raw.m);
                        break;
                    case 'N': getMatchingWords(R.raw.n);
                        break;
                    case 'O': getMatchingWords(R.raw.o);
                        break;
                    case 'P': getMatchingWords(R.raw.p);
                        break;
                    case 'Q': getMatchingWords(R.raw.q);
                        break;
                    case 'R': getMatchingWords(R.raw.r);
                        break;
                    case 'S': getMatchingWords(R.raw.s);
                        break;
                    case 'T': getMatchingWords(R.raw.t);
                        break;
                    case 'U': getMatchingWords(R.raw.u);
                        break;
                    case 'V': getMatchingWords(R.raw.v);
                        break;
                    case 'W': getMatchingWords(R.raw.w);
                        break;
                    case 'X': getMatchingWords(R.raw.x);
                        break;
                    case 'Y': getMatchingWords(R.raw.y);
                        break;
                    case 'Z': getMatchingWords(R.raw.z);
                        break;
                }
            break;
            default:
                switch (l) {
                    case 'A': getMatchingWords(R.raw.a);
                        break;
                    case 'B': getMatchingWords(R.raw.b);
                        break;
                    case 'C': getMatchingWords(R.raw.c);
                        break;
                    case 'D': getMatchingWords(R.raw.d);
                        break;
                    case 'E': getMatchingWords(R.raw.e);
                        break;
                    case 'F': getMatchingWords(R.raw.f);
                        break;
                    case 'G': getMatchingWords(R.raw.g);
                        break;
                    case 'H': getMatchingWords(R.raw.h);
                        break;
                    case 'I': getMatchingWords(R.raw.i);
                        break;
                    case 'J': getMatchingWords(R.raw.j);
                        break;
                    case 'L': getMatchingWords(R.raw.l);
                        break;
                    case 'M': getMatchingWords(R.raw.m);
                        break;
                    case 'N': getMatchingWords(R.raw.n);
                        break;
                    case 'O': getMatchingWords(R.raw.o);
                        break;
                    case 'P': getMatchingWords(R.raw.p);
                        break;
                    case 'Q': getMatchingWords(R.raw.q);
                        break;
                    case 'R': getMatchingWords(R.raw.r);
                        break;
                    case 'S': getMatchingWords(R.raw.s);
                        break;
                    case 'T': getMatchingWords(R.raw.t);
                        break;
                    case 'U': getMatchingWords(R.raw.u);
                        break;
                    case 'V': getMatchingWords(R.raw.v);
                        break;
                    case 'X': getMatchingWords(R.raw.x);
                        break;
                    case 'Y': getMatchingWords(R.raw.y);
                        break;
                    case 'Z': getMatchingWords(R.raw.z);
                        break;
                    case 'Ñ': getMatchingWords(R.raw.enie);
                        break;
                }
            break;
        }
    }

    //este es el que hace el trabajo jodido
    //recorre una a una las palabras del diccionario y comprueba si se pueden formar con las letras
    private void getMatchingWords(final int diccionario) {
        BufferedReader bufferedReader;
        // Each call opens its own stream on the resource and reads it line by line; the first line
        // is read and discarded before any word is tested.
        InputStream is = recursos.openRawResource(diccionario);
        bufferedReader = new BufferedReader(new InputStreamReader(is), 8192);
        try {
            bufferedReader.readLine();
            String palabra;
            char comodinpasada = comodin;
            while ((palabra = bufferedReader.readLine()) != null) {
                if (palabra.length()>largocp) break; //las busca según pone el largo en orden, por lo que si una es mayor que cp las siguientes también
                // isValidWord may overwrite comodin with the letter the wildcard actually covered,
                // so the mark goes on that letter; each word starts again from the pass's comodin.
                comodin = comodinpasada;
                if (isValidWord(palabra)) {
                    if (comodin!='-') //si tiene comodín se marca con un asterisco delante
                        palabra = palabra.replaceFirst( String.valueOf(comodin), "*"+comodin);
                    // Example: with cp "ROMA*" during the 'R' pass, "ROMAS" leaves S unmatched,
                    // isValidWord sets comodin to 'S', and "ROMA*S" is added.
                    validWords.add(palabra);
                }
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure this marker string joins the results, so it reaches finBusca along
            // with any words found before the error.
            validWords.add("ERROR GORDO");
            // doInBackground runs on a worker thread, and a Toast needs the UI thread's Looper.
            MainActivity2.currentInstance.runOnUiThread(() -> Toast.makeText(MainActivity2.currentInstance,"ERROR GORDO IOEXCEPTION",Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Greedy check: each word letter takes the first still-unused equal char in a private copy of
     * cp, then sets it to '0' so it can't be reused. A letter with no match spends one of
     * numasteroidesdisp, and the word fails once that goes below zero. On success, if any letter
     * was unmatched, the last such letter is written to the comodin field. Example with cp "ROMA*"
     * and one blank: "RAMO" matches fully; "ROMAS" spends the blank on S; "SOSA" needs two blanks
     * and returns false.
     */
    private boolean isValidWord(final String palabra) {
        int numasteroidesdisp = numasteroides;
        char palabrachar[] = palabra.toCharArray();
        int largopalabra = palabra.length();
        char cpchar[] = cp.toCharArray();
        char letrausada=' '; //para guardar el comodin
        boolean encontrado=false;

        for (int i=0; i<largopalabra; i++) {
            for (int j=0; j < largocp; j++) { //cada letra de la palabra la va comparando con la cp, si la encuentra la anula y sigue
                if (palabrachar[i] == cpchar[j]) { //las letras
                    cpchar[j] = '0'; //significa que esta letra ya ha sido usada por lo que nunca la pilla
                    encontrado=true;
                    break;
                }
            }
            if (!encontrado) { //comodin
                numasteroidesdisp--; //cada comodin solo se usa una vez
                letrausada= palabrachar[i];
                if (numasteroidesdisp<0)
                    return false;
            }
            else encontrado=false;
        }
        // ' ' serves as the "no blank used" value, so comodin keeps the pass value when every
        // letter matched.
        if (letrausada!=' ') //comodin
            comodin=letrausada;
        return true;
    }
}

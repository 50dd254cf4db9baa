/*
 * Orders words by a point total, highest first, for sorting a word list. getValor adds a fixed
 * number of points for each listed letter, and compare ranks two words by those totals in
 * descending order.
 */
package com.pili.resuelveapalabrados;

import java.util.Comparator;

public class orden implements Comparator<String> {
    /**
     * The values are compared in reverse (palabra2 against palabra1), so a word with more points
     * sorts before one with fewer; equal totals return 0.
     */
    public int compare(String palabra1, String palabra2) {
        return Integer.valueOf(getValor(palabra2)).compareTo(Integer.valueOf(getValor(palabra1)));
    }

    /**
     * Walks the word once. Each listed letter adds its points until the first '-' is seen, and
     * from then on the same letters subtract their points instead. Any other character, such as
     * '*', 'K' or 'W', adds nothing. Example: "CASA" gives 3+1+1+1 = 6, while "AB-C" gives 1+3-3 =
     * 1.
     */
    public static int getValor(String palabra) {
        boolean hayguion=false;
        int valor=0;
        for (int i=0; i<palabra.length(); i++) {
            switch(palabra.charAt(i)) {
                case '-':
                    hayguion=true;
                    break;
                case 'B':
                case 'C':
                case 'M':
                case 'P':
                    if (hayguion)
                        valor-=3;
                    else
                        valor+=3;
                    break;
                case 'Q':
                    if (hayguion)
                        valor-=5;
                    else
                        valor+=5;
                    break;
                case 'G':
                case 'D':
                    if (hayguion)
                        valor-=2;
                    else
                        valor+=2;
                    break;
                case 'Z':
                    if (hayguion)
                        valor-=10;
                    else
                        valor+=10;
                    break;
                case 'X':
                case 'J':
                case 'Ñ':
                    if (hayguion)
                        valor-=8;
                    else
                        valor+=8;
                    break;
                case 'F':
                case 'H':
                case 'V':
                case 'Y':
                    if (hayguion)
                        valor-=4;
                    else
                        valor+=4;
                    break;
                case 'A':
                case 'E':
                case 'I':
                case 'O':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                case 'L':
                case 'N':
                    if (hayguion)
                        valor--;
                    else
                        valor++;
                    break;
            }
        }
        return valor;
    }
}

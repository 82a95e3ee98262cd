/*
 * Checks a car purchase from the gallery screen opened off the main screen. Buying the truck costs
 * money, adds level points, and then refreshes the main screen's labels, the saved values and the
 * other buttons' backgrounds.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArabaGalerisiActivityTest extends OyunTesti {

    @Test
    public void arabaAlmakSeviyeKazandirir() throws Exception {
        kayitli("money", "100000", "seviye", "900");
        MainActivity ana = (MainActivity) baslat();
        ArabaGalerisiActivity galeri = tikla(ana, R.id.arabagalerisibutton, ArabaGalerisiActivity.class);
        // With 100,000 TL and 900 points, the middle car starts out on the alamaz background.
        assertEquals(R.drawable.alamaz, zemin(galeri, R.id.ortabutton));

        galeri.findViewById(R.id.kamyonbutton).performClick();
        assertEquals("Başarılı!", toast());
        // The truck takes 25,000 TL (100,000 down to 75,000) and adds 100 points (900 to 1000).
        // That is exactly the start of level 2, which spans 1.500 points.
        assertEquals("75,000.00 TL", metin(ana, R.id.paratext));
        assertEquals("2 | 0/1.500", metin(ana, R.id.seviyetext));
        assertEquals("1000.0", ayarlar().getString("seviye", null));
        assertEquals("75000.0", ayarlar().getString("money", null));
        assertEquals(R.drawable.alabilir, zemin(galeri, R.id.dusukbutton));

        // With 75,000 TL left the middle car is refused, and the level stays at 1000.
        galeri.findViewById(R.id.ortabutton).performClick();
        assertEquals("Yetersiz Para!", toast());
        assertEquals(1000, MainActivity.seviye, 0);
    }
}

/*
 * Covers the first run, where the launcher finds no saved game, finishes and opens MerhabaActivity
 * to ask for a company name. It also covers a new game started from settings, which overwrites an
 * old save. Both paths end in a fresh MainActivity built from the values MerhabaActivity saved.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class MerhabaActivityTest extends OyunTesti {

    @Test
    public void ilkCalistirmaSirketAdiniAlirVeOyunuSifirlar() throws Exception {
        // Nothing is saved before this start, so no sifirla flag exists.
        Activity ana = baslat();
        assertTrue(ana.isFinishing());
        MerhabaActivity merhaba = sonraki(ana, MerhabaActivity.class);
        // Prints the opened screen's class name to the test output.
        System.out.println("Açılan ekran: " + merhaba.getClass().getSimpleName());

        // A name of only spaces counts as empty: the click shows an error and starts nothing.
        yaz(merhaba, R.id.sirketismitext, "   ");
        merhaba.findViewById(R.id.baslabutton).performClick();
        assertEquals("Boş Bırakmayınız!", toast());
        assertNull(shadowOf(merhaba).getNextStartedActivity());

        // Ada is saved as Ada PETROLLERİ A.Ş., together with sifirla 1 and 100000 TL, before
        // MainActivity opens.
        yaz(merhaba, R.id.sirketismitext, "Ada");
        merhaba.findViewById(R.id.baslabutton).performClick();
        assertEquals(1, ayarlar().getInt("sifirla", 0));
        assertEquals("Ada PETROLLERİ A.Ş.", ayarlar().getString("sirketadi", null));
        assertEquals("100000", ayarlar().getString("money", null));
        assertTrue(merhaba.isFinishing());
        MainActivity yeni = sonraki(merhaba, MainActivity.class);
        assertEquals("Ada PETROLLERİ A.Ş.", metin(yeni, R.id.sirketaditext));
    }

    @Test
    public void ayarlarYeniOyunuMerhabaIleBaslatir() throws Exception {
        // An old game with large values in every area, so each reset can be seen.
        kayitli("sirketadi", "Eski PETROLLERİ A.Ş.", "money", "5", "seviye", "40000", "petrol_uretim", "26",
                "altin_depo", "3", "piyasa_say", "2", "kredipara", "900");
        MainActivity ana = (MainActivity) baslat();
        AyarlarActivity ayarlarEkrani = tikla(ana, R.id.ayarlarbutton, AyarlarActivity.class);
        MerhabaActivity merhaba = tikla(ayarlarEkrani, R.id.yenioyunbutton, MerhabaActivity.class);
        // Settings finishes itself when it hands over to the name screen.
        assertTrue(ayarlarEkrani.isFinishing());

        yaz(merhaba, R.id.sirketismitext, "Yeni");
        merhaba.findViewById(R.id.baslabutton).performClick();
        // Read before MainActivity opens: its first tick moves the market of a new game at once.
        assertEquals("0", ayarlar().getString("piyasa_say", null));
        MainActivity yeni = sonraki(merhaba, MainActivity.class);
        assertEquals("Yeni PETROLLERİ A.Ş.", metin(yeni, R.id.sirketaditext));
        // A fresh game: 100,000 TL, level 1 with no points, 1 LT production, 100 GR gold and no
        // bank debt.
        assertEquals("100,000.00 TL", metin(yeni, R.id.paratext));
        assertEquals("1 | 0/1.000", metin(yeni, R.id.seviyetext));
        assertEquals("1 LT", metin(yeni, R.id.petrol_uretim_text));
        assertEquals("100 GR", metin(yeni, R.id.altintext));
        assertEquals("0.00 TL", metin(yeni, R.id.bankaborcutext));
    }
}

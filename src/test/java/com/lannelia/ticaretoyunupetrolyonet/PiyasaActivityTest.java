/*
 * Tests buying and selling on the market screen for the radio-selected good: money, tank room and
 * stock limits, and which failures clear the amount field. Prices are fixed by the saved game, and
 * the market timestamp lies in the future so nothing moves mid-test. Results are checked on this
 * screen, on MainActivity's static labels and in the saved values.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PiyasaActivityTest extends OyunTesti {

    private PiyasaActivity piyasa() throws Exception {
        // Diesel costs 6 TL and gold 450 TL. The diesel tank is 10 LT below its 10,000 cap.
        // Production 0 keeps petrol at 100 LT.
        kayitli("money", "1000", "dizel_fiyat", "6", "altin_fiyat", "450", "petrol_fiyat", "2", "dizel_depo", "9990",
                "altin_depo", "0", "petrol_depo", "100", "petrol_uretim", "0",
                "piyasafiyattimestamp", String.valueOf(simdi() + 600));
        MainActivity ana = (MainActivity) baslat();
        return tikla(ana, R.id.piyasabutton, PiyasaActivity.class);
    }

    @Test
    public void secilenUrunAlinirVeSatilir() throws Exception {
        PiyasaActivity piyasa = piyasa();
        piyasa.findViewById(R.id.dizelradio).performClick();
        yaz(piyasa, R.id.alimmiktartext, "10");
        piyasa.findViewById(R.id.albutton).performClick();
        assertEquals("Başarılı!", toast());
        // 10 LT × 6 = 60 TL, so 1,000 − 60 = 940, and diesel fills the tank to exactly 10,000. A
        // successful buy clears the field.
        assertEquals("940.00 TL", metin(piyasa, R.id.paratext));
        assertEquals("10,000 LT", MainActivity.dizeltext.getText().toString());
        assertEquals("940.0", ayarlar().getString("money", null));
        assertEquals("10000.0", ayarlar().getString("dizel_depo", null));
        assertEquals("", metin(piyasa, R.id.alimmiktartext));

        // Gold has no tank: only the money counts.
        piyasa.findViewById(R.id.altinradio).performClick();
        yaz(piyasa, R.id.alimmiktartext, "2");
        piyasa.findViewById(R.id.albutton).performClick();
        // 2 GR × 450 = 900 TL, leaving 40 TL.
        assertEquals("40.00 TL", MainActivity.paratext.getText().toString());
        assertEquals("2 GR", MainActivity.altintext.getText().toString());

        yaz(piyasa, R.id.satimmiktartext, "2");
        piyasa.findViewById(R.id.satbutton).performClick();
        // Selling the 2 GR back returns 900 TL, bringing the balance to 940 and the gold to 0.
        assertEquals("940.00 TL", metin(piyasa, R.id.paratext));
        assertEquals("0.0", ayarlar().getString("altin_depo", null));
    }

    @Test
    public void alimVeSatimKontrolleri() throws Exception {
        PiyasaActivity piyasa = piyasa();
        yaz(piyasa, R.id.alimmiktartext, " ");
        piyasa.findViewById(R.id.albutton).performClick();
        assertEquals("Boş Bırakmayınız!", toast());
        // A field of spaces counts as empty, and the field keeps its text.
        assertEquals(" ", metin(piyasa, R.id.alimmiktartext));

        yaz(piyasa, R.id.satimmiktartext, "0");
        piyasa.findViewById(R.id.satbutton).performClick();
        assertEquals("0'dan Büyük Değer Giriniz!", toast());
        // A zero amount is refused and the field is cleared.
        assertEquals("", metin(piyasa, R.id.satimmiktartext));

        // Petrol is chosen at the start; 600 LT costs 1,200 TL, more than the balance.
        yaz(piyasa, R.id.alimmiktartext, "600");
        piyasa.findViewById(R.id.albutton).performClick();
        assertEquals("Yetersiz Para!", toast());

        piyasa.findViewById(R.id.dizelradio).performClick();
        yaz(piyasa, R.id.alimmiktartext, "11");
        piyasa.findViewById(R.id.albutton).performClick();
        // 11 LT costs only 66 TL but would make 10,001 LT, so the tank check fails. The amount
        // stays in the field.
        assertEquals("Yetersiz Depo!", toast());
        assertEquals("11", metin(piyasa, R.id.alimmiktartext));

        piyasa.findViewById(R.id.petrolradio).performClick();
        yaz(piyasa, R.id.satimmiktartext, "101");
        piyasa.findViewById(R.id.satbutton).performClick();
        // Selling 101 LT of petrol exceeds the 100 LT in stock.
        assertEquals("Yetersiz Ürün!", toast());
        yaz(piyasa, R.id.alimmiktartext, "12345678901");
        piyasa.findViewById(R.id.albutton).performClick();
        assertEquals("Geçerli Bir Sayı Giriniz!", toast());
        yaz(piyasa, R.id.satimmiktartext, "12345678901");
        piyasa.findViewById(R.id.satbutton).performClick();
        assertEquals("Geçerli Bir Sayı Giriniz!", toast());
        // None of the refused actions touched money or either tank.
        assertEquals(1000, MainActivity.para, 0);
        assertEquals(100, MainActivity.petrol_depo, 0);
        assertEquals(9990, MainActivity.dizel_depo, 0);
    }
}

package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StationActivityTest extends OyunTesti {

    /**
     * Seeds the level and a gasoline price of 8; level 18000 passes the diesel level check while
     * 17999 fails it.
     */
    private StationActivity istasyon(String seviye) throws Exception {
        kayitli("seviye", seviye, "benzin_satis", "8");
        MainActivity ana = (MainActivity) baslat();
        return tikla(ana, R.id.istasyonlarbutton, StationActivity.class);
    }

    @Test
    public void satisFiyatiAraliktaKonur() throws Exception {
        StationActivity istasyon = istasyon("18000");
        assertEquals("8.00 TL", metin(istasyon, R.id.benzin_satis_fiyati));
        assertEquals("1,300 LT", metin(istasyon, R.id.benzin_saatlik_satis));

        yaz(istasyon, R.id.petrol_fiyat_miktar, "2");
        istasyon.findViewById(R.id.petrol_fiyat_button).performClick();
        assertEquals("Fiyat Değişti!", toast());
        assertEquals("2.00 TL", metin(istasyon, R.id.petrol_satis_fiyati));
        assertEquals("500 LT", metin(istasyon, R.id.petrol_saatlik_satis));
        assertEquals("2.0", ayarlar().getString("petrol_satis", null));
        assertEquals(2, MainActivity.petrol_satis, 0);
    }

    @Test
    public void fiyatKontrolleri() throws Exception {
        StationActivity istasyon = istasyon("17999");
        yaz(istasyon, R.id.dizel_fiyat_miktar, "10");
        istasyon.findViewById(R.id.dizel_fiyat_button).performClick();
        assertEquals("6 Level ve Üzeri Olmanız Gerekli!", toast());

        // Raising the static level after the screen is open lets the next click pass the level
        // check, so the level is read at click time.
        MainActivity.seviye = 18000;
        yaz(istasyon, R.id.dizel_fiyat_miktar, "17");
        istasyon.findViewById(R.id.dizel_fiyat_button).performClick();
        assertEquals("6 ve 16 Arasında Değer Giriniz.", toast());
        assertEquals("", metin(istasyon, R.id.dizel_fiyat_miktar));
        yaz(istasyon, R.id.benzin_fiyat_miktar, "0");
        istasyon.findViewById(R.id.benzin_fiyat_button).performClick();
        assertEquals("0'dan Büyük Değer Giriniz!", toast());
        // The petrol field was never filled, so this click hits the empty-input message.
        istasyon.findViewById(R.id.petrol_fiyat_button).performClick();
        assertEquals("Boş Bırakmayınız!", toast());
        int[][] alanlar = {{R.id.petrol_fiyat_miktar, R.id.petrol_fiyat_button},
                {R.id.dizel_fiyat_miktar, R.id.dizel_fiyat_button}, {R.id.benzin_fiyat_miktar, R.id.benzin_fiyat_button}};
        for (int[] alan : alanlar) {
            yaz(istasyon, alan[0], "12345678901");
            istasyon.findViewById(alan[1]).performClick();
            assertEquals("Geçerli Bir Sayı Giriniz!", toast());
        }
        // Diesel stays at 0 and gasoline at its seeded 8, so no rejected input changed a price.
        assertEquals(0, MainActivity.dizel_satis, 0);
        assertEquals(8, MainActivity.benzin_satis, 0);
    }
}

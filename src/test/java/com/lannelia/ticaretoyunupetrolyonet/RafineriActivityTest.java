/*
 * Tests turning petrol into diesel and gasoline at the refinery, which requires level 3. Each
 * refusal is checked in the order the tests show: level, empty field, invalid number, non-positive
 * amount, petrol stock, target tank room, money. The helper saves 500 LT petrol with no
 * production, 9,800 LT gasoline and a future market timestamp, then opens the refinery from the
 * main screen.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RafineriActivityTest extends OyunTesti {

    private RafineriActivity rafineri(String seviye, String para) throws Exception {
        kayitli("seviye", seviye, "money", para, "petrol_depo", "500", "petrol_uretim", "0", "dizel_depo", "0",
                "benzin_depo", "9800", "piyasafiyattimestamp", String.valueOf(simdi() + 600));
        MainActivity ana = (MainActivity) baslat();
        return tikla(ana, R.id.rafineributton, RafineriActivity.class);
    }

    @Test
    public void petrolDizelVeBenzineDonusur() throws Exception {
        // 2500 points is the first point of level 3.
        RafineriActivity rafineri = rafineri("2500", "1000");
        yaz(rafineri, R.id.dizel_rafineri_miktar, "100");
        rafineri.findViewById(R.id.dizel_rafineri_button).performClick();
        assertEquals("Başarılı!", toast());
        assertEquals("400 LT", metin(rafineri, R.id.mevcut_petrol));
        // 100 LT of diesel uses 100 LT of petrol and costs 100 TL, so petrol drops to 400 and
        // money to 900.
        assertEquals("100 LT", metin(rafineri, R.id.mevcut_dizel));
        assertEquals("900.00 TL", MainActivity.paratext.getText().toString());
        assertEquals("900.0", ayarlar().getString("money", null));
        assertEquals("100.0", ayarlar().getString("dizel_depo", null));

        rafineri.findViewById(R.id.benzin_hepsi_button).performClick();
        // The all button fills the field with the 400 LT of petrol on hand.
        assertEquals("400", metin(rafineri, R.id.benzin_rafineri_miktar));
        yaz(rafineri, R.id.benzin_rafineri_miktar, "200");
        rafineri.findViewById(R.id.benzin_rafineri_button).performClick();
        assertEquals("200 LT", MainActivity.petroltext.getText().toString());
        // 200 LT of gasoline costs 300 TL, which is 1.5 TL per litre (900 to 600). It fills the
        // gasoline tank to exactly 10,000.
        assertEquals("10,000 LT", MainActivity.benzintext.getText().toString());
        assertEquals("600.0", ayarlar().getString("money", null));
        assertEquals("200.0", ayarlar().getString("petrol_depo", null));
    }

    @Test
    public void rafineriKontrolleriSirayla() throws Exception {
        // 2499 points is one short of level 3, so the level check fires even before the empty
        // field is looked at.
        RafineriActivity rafineri = rafineri("2499", "100");
        yaz(rafineri, R.id.dizel_rafineri_miktar, "");
        rafineri.findViewById(R.id.dizel_rafineri_button).performClick();
        assertEquals("3 Level ve Üzeri Olmanız Gerekli!", toast());

        MainActivity.seviye = 2500;
        rafineri.findViewById(R.id.dizel_rafineri_button).performClick();
        assertEquals("Boş Bırakmayınız!", toast());
        yaz(rafineri, R.id.dizel_rafineri_miktar, "12345678901");
        rafineri.findViewById(R.id.dizel_rafineri_button).performClick();
        assertEquals("Geçerli Bir Sayı Giriniz!", toast());
        yaz(rafineri, R.id.dizel_rafineri_miktar, "-5");
        rafineri.findViewById(R.id.dizel_rafineri_button).performClick();
        // A negative amount is refused and the field cleared.
        assertEquals("0'dan Büyük Değer Giriniz!", toast());
        assertEquals("", metin(rafineri, R.id.dizel_rafineri_miktar));
        yaz(rafineri, R.id.dizel_rafineri_miktar, "501");
        rafineri.findViewById(R.id.dizel_rafineri_button).performClick();
        // 501 LT needs more than the 500 LT of petrol on hand.
        assertEquals("Yetersiz Petrol!", toast());
        yaz(rafineri, R.id.benzin_rafineri_miktar, "201");
        rafineri.findViewById(R.id.benzin_rafineri_button).performClick();
        // 9,800 LT of gasoline leaves room for 200 LT, so 201 LT is refused.
        assertEquals("Yetersiz Depo!", toast());
        // 67 LT of gasoline costs 100.5 TL.
        yaz(rafineri, R.id.benzin_rafineri_miktar, "67");
        rafineri.findViewById(R.id.benzin_rafineri_button).performClick();
        assertEquals("Yetersiz Para!", toast());
        assertEquals("67", metin(rafineri, R.id.benzin_rafineri_miktar));
        // Petrol and money are unchanged after all the refusals.
        assertEquals(500, MainActivity.petrol_depo, 0);
        assertEquals(100, MainActivity.para, 0);
    }
}

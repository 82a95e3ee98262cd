package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class YakitDeposuActivityTest extends OyunTesti {

    @Test
    public void depoKapasitesiParaylaArtar() throws Exception {
        kayitli("money", "80000");
        MainActivity ana = (MainActivity) baslat();
        YakitDeposuActivity depo = tikla(ana, R.id.yakitdeposubutton, YakitDeposuActivity.class);
        assertEquals(R.drawable.alabilir, zemin(depo, R.id.benzin_yukselt_button));

        depo.findViewById(R.id.petrol_yukselt_button).performClick();
        assertEquals("Yükseltme Başarılı!", toast());
        assertEquals("20,000 LT", metin(depo, R.id.petrol_kapasite));
        // Money falls from 80000 to 50000, so the petrol upgrade costs 30000; the diesel upgrade
        // then takes the remaining 50000.
        assertEquals("50,000.00 TL", metin(ana, R.id.paratext));
        assertEquals("20000.0", ayarlar().getString("petrol_depo_sinir", null));

        depo.findViewById(R.id.dizel_yukselt_button).performClick();
        assertEquals("20,000 LT", metin(depo, R.id.dizel_kapasite));
        assertEquals("0.0", ayarlar().getString("money", null));
        assertEquals(R.drawable.alamaz, zemin(depo, R.id.petrol_yukselt_button));
        assertEquals(R.drawable.alamaz, zemin(depo, R.id.benzin_yukselt_button));
        assertEquals(depo.getResources().getColor(R.color.Olumsuz), renk(depo, R.id.benzin_para_text));

        depo.findViewById(R.id.benzin_yukselt_button).performClick();
        assertEquals("Yetersiz Para!", toast());
        // The refused upgrade leaves gasoline at its starting 10,000 LT.
        assertEquals("10,000 LT", metin(depo, R.id.benzin_kapasite));
    }
}

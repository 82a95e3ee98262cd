/*
 * An Android screen where the player spends money held in MainActivity.para, plus game currency
 * held in MainActivity.oyunparasi for three of the four tiers, to raise the oil production rate
 * MainActivity.petrol_uretim. Every balance lives in static fields of MainActivity, which this
 * class reads and writes directly, together with MainActivity's static text views. onCreate styles
 * the window, loads a banner ad, binds the views, shows the current rate and colours everything by
 * affordability. Each purchase click checks the cost, deducts it, raises the rate, refreshes
 * labels on both screens, saves the balances to default SharedPreferences, plays a sound, and
 * recolours all tiers.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The same four cost thresholds appear in each click listener and again in sarttamam, paravarmi
 * and opvarmi, so changing a price means editing every one of those places.
 */
public class SondajActivity extends AppCompatActivity {

    Button dusukbutton,ortabutton,buyukbutton,zenginbutton;
    TextView dusuk_text,orta_text,buyuk_text,zengin_text,orta_text_op,buyuk_text_op,zengin_text_op;
    TextView uretim_bilgi,uretim_bilgi_dakika,uretim_bilgi_saat;
    MediaPlayer basarilisound;

    /**
     * The pattern groups thousands and always shows two decimals, so 250000.0 becomes 250,000.00
     * where the locale uses comma grouping and dot decimals; the symbols come from the default
     * locale.
     */
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    /**
     * The pattern has no fraction digits, so values are rounded to whole numbers with grouping,
     * e.g. 108000.0 becomes 108,000.
     */
    NumberFormat formatter_miktar = new DecimalFormat("#,###");

    private AdView mAdView;

    SharedPreferences preferences;

    /**
     * Keeps the last toast shown by Olumlu or Olumsuz so the next message can cancel it instead of
     * queueing behind it.
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sondaj);

        // On API 24 and below the window goes fullscreen; newer versions keep the status bar and
        // tint it instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            Window window = getWindow();

            // Drawing the system bar backgrounds must be enabled and translucency cleared, or
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.Backgroundcolor));
        }

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One player serves every successful purchase and is released in onDestroy.
        basarilisound = MediaPlayer.create(this, R.raw.basarilisound);

        dusukbutton = findViewById(R.id.dusukbutton);
        ortabutton = findViewById(R.id.ortabutton);
        buyukbutton = findViewById(R.id.buyukbutton);
        zenginbutton = findViewById(R.id.zenginbutton);

        dusuk_text = findViewById(R.id.dusuk_text);
        orta_text = findViewById(R.id.orta_text);
        buyuk_text = findViewById(R.id.buyuk_text);
        zengin_text = findViewById(R.id.zengin_text);

        orta_text_op = findViewById(R.id.orta_text_op);
        buyuk_text_op = findViewById(R.id.buyuk_text_op);
        zengin_text_op = findViewById(R.id.zengin_text_op);

        uretim_bilgi = findViewById(R.id.uretim_bilgi);
        uretim_bilgi_dakika = findViewById(R.id.uretim_bilgi_dakika);
        uretim_bilgi_saat = findViewById(R.id.uretim_bilgi_saat);

        // The minute and hour figures are the base rate times 60 and times 3600; with a rate of 30
        // the labels read 30, 1,800 and 108,000 LT.
        uretim_bilgi.setText("Anlık Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim) + " LT");
        uretim_bilgi_dakika.setText("Dakikada Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60) + " LT");
        uretim_bilgi_saat.setText("Saatlik Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60 *  60) + " LT");

        // Colours the buttons and cost labels once on entry, before any click, so they match the
        // balances the screen opened with.
        sarttamam();
        opvarmi();
        paravarmi();

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // A single editor is created here and shared by all four listeners; each purchase writes
        // its keys through it and commits.
        final SharedPreferences.Editor editor = preferences.edit();

        dusukbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lowest tier costs only money: 100,000 for +5 production. Across the tiers,
                // money cost quadruples and the production gain multiplies by 5 each step.
                if (MainActivity.para >= 100000.0){

                    MainActivity.para -= 100000.0;
                    MainActivity.petrol_uretim += 5.0;

                    //Üretim Değerini Değiştir
                    uretim_bilgi.setText("Anlık Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim) + " LT");
                    uretim_bilgi_dakika.setText("Dakikada Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60) + " LT");
                    uretim_bilgi_saat.setText("Saatlik Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60 *  60) + " LT");

                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                    MainActivity.petrol_uretim_text.setText(formatter_miktar.format(MainActivity.petrol_uretim) + " LT");

                    Olumlu("Başarılı!");

                    // Balances are stored as strings under "money", "petrol_uretim" and
                    // "oyunparasi", so any reader has to parse them back into numbers.
                    editor.putString("money",String.valueOf(MainActivity.para));
                    editor.putString("petrol_uretim",String.valueOf(MainActivity.petrol_uretim));
                    // commit writes synchronously on the UI thread before the sound plays and the
                    // screen is recoloured.
                    editor.commit();

                    basarilisound.start();

                    // Recolouring runs after every purchase because spending can push other tiers
                    // out of reach; for example, buying the 400,000 tier from 500,000 leaves
                    // 100,000, which turns the larger tiers red.
                    sarttamam();
                    opvarmi();
                    paravarmi();

                }else {
                    // On failure no balance, label or preference changes; only the negative toast
                    // is shown.
                    Olumsuz("Yetersiz Miktar!");
                }
            }
        });

        ortabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tier needs both currencies: 400,000 money and 1,000 game currency for +25
                // production. A shortfall in either one rejects the purchase.
                if (MainActivity.para >= 400000.0 && MainActivity.oyunparasi >= 1000.0){

                    MainActivity.para -= 400000.0;
                    MainActivity.oyunparasi -= 1000.0;
                    MainActivity.petrol_uretim += 25.0;

                    //Üretim Değerini Değiştir
                    uretim_bilgi.setText("Anlık Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim) + " LT");
                    uretim_bilgi_dakika.setText("Dakikada Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60) + " LT");
                    uretim_bilgi_saat.setText("Saatlik Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60 *  60) + " LT");

                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                    MainActivity.petrol_uretim_text.setText(formatter_miktar.format(MainActivity.petrol_uretim) + " LT");

                    // Only tiers that spend game currency refresh MainActivity's currency label;
                    // the lowest tier leaves it untouched.
                    MainActivity.optext.setText(formatter_miktar.format(MainActivity.oyunparasi) + " Adet");

                    Olumlu("Başarılı!");

                    editor.putString("money",String.valueOf(MainActivity.para));
                    editor.putString("petrol_uretim",String.valueOf(MainActivity.petrol_uretim));
                    editor.putString("oyunparasi",String.valueOf(MainActivity.oyunparasi));
                    editor.commit();

                    basarilisound.start();

                    sarttamam();
                    opvarmi();
                    paravarmi();

                }else {
                    Olumsuz("Yetersiz Miktar!");
                }
            }
        });

        buyukbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1,600,000 money and 2,000 game currency tier adds 125 production.
                if (MainActivity.para >= 1600000.0 && MainActivity.oyunparasi >= 2000.0){

                    MainActivity.para -= 1600000.0;
                    MainActivity.oyunparasi -= 2000.0;
                    MainActivity.petrol_uretim += 125.0;

                    //Üretim Değerini Değiştir
                    uretim_bilgi.setText("Anlık Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim) + " LT");
                    uretim_bilgi_dakika.setText("Dakikada Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60) + " LT");
                    uretim_bilgi_saat.setText("Saatlik Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60 *  60) + " LT");

                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                    MainActivity.petrol_uretim_text.setText(formatter_miktar.format(MainActivity.petrol_uretim) + " LT");

                    MainActivity.optext.setText(formatter_miktar.format(MainActivity.oyunparasi) + " Adet");

                    Olumlu("Başarılı!");

                    editor.putString("money",String.valueOf(MainActivity.para));
                    editor.putString("petrol_uretim",String.valueOf(MainActivity.petrol_uretim));
                    editor.putString("oyunparasi",String.valueOf(MainActivity.oyunparasi));
                    editor.commit();

                    basarilisound.start();

                    sarttamam();
                    opvarmi();
                    paravarmi();

                }else {
                    Olumsuz("Yetersiz Miktar!");
                }
            }
        });

        zenginbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top tier costs 6,400,000 money and 3,000 game currency and adds 625
                // production.
                if (MainActivity.para >= 6400000.0 && MainActivity.oyunparasi >= 3000.0){

                    MainActivity.para -= 6400000.0;
                    MainActivity.oyunparasi -= 3000.0;
                    MainActivity.petrol_uretim += 625.0;

                    //Üretim Değerini Değiştir
                    uretim_bilgi.setText("Anlık Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim) + " LT");
                    uretim_bilgi_dakika.setText("Dakikada Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60) + " LT");
                    uretim_bilgi_saat.setText("Saatlik Üretim\n" + formatter_miktar.format(MainActivity.petrol_uretim *  60 *  60) + " LT");

                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                    MainActivity.petrol_uretim_text.setText(formatter_miktar.format(MainActivity.petrol_uretim) + " LT");

                    MainActivity.optext.setText(formatter_miktar.format(MainActivity.oyunparasi) + " Adet");

                    Olumlu("Başarılı!");

                    editor.putString("money",String.valueOf(MainActivity.para));
                    editor.putString("petrol_uretim",String.valueOf(MainActivity.petrol_uretim));
                    editor.putString("oyunparasi",String.valueOf(MainActivity.oyunparasi));
                    editor.commit();

                    basarilisound.start();

                    sarttamam();
                    opvarmi();
                    paravarmi();

                }else {
                    Olumsuz("Yetersiz Miktar!");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared MediaPlayer that onCreate created.
        basarilisound.release();
    }

    /**
     * Chooses each button's background from both currencies together, using the same conditions as
     * the click listeners, so a button with the affordable background always accepts the click.
     */
    public void sarttamam() {
        if (MainActivity.para >= 100000.0){
            dusukbutton.setBackgroundResource(R.drawable.alabilir);
        }else {
            dusukbutton.setBackgroundResource(R.drawable.alamaz);
        }
        if (MainActivity.para >= 400000.0 && MainActivity.oyunparasi >= 1000.0){
            ortabutton.setBackgroundResource(R.drawable.alabilir);
        }else {
            ortabutton.setBackgroundResource(R.drawable.alamaz);
        }
        if (MainActivity.para >= 1600000.0 && MainActivity.oyunparasi >= 2000.0){
            buyukbutton.setBackgroundResource(R.drawable.alabilir);
        }else {
            buyukbutton.setBackgroundResource(R.drawable.alamaz);
        }
        if (MainActivity.para >= 6400000.0 && MainActivity.oyunparasi >= 3000.0){
            zenginbutton.setBackgroundResource(R.drawable.alabilir);
        }else {
            zenginbutton.setBackgroundResource(R.drawable.alamaz);
        }
    }

    /**
     * Judges only the money part of each cost, independently of game currency. With para at
     * 500,000 and no game currency, orta_text turns green while orta_text_op is red and ortabutton
     * still gets the unaffordable background.
     */
    public void paravarmi() {
        // Color each money cost label by whether it is affordable
        if (MainActivity.para >= 100000.0){
            dusuk_text.setTextColor(this.getResources().getColor(R.color.DarkGreen));
        }else {
            dusuk_text.setTextColor(this.getResources().getColor(R.color.Olumsuz));
        }
        if (MainActivity.para >= 400000.0){
            orta_text.setTextColor(this.getResources().getColor(R.color.DarkGreen));
        }else {
            orta_text.setTextColor(this.getResources().getColor(R.color.Olumsuz));
        }
        if (MainActivity.para >= 1600000.0){
            buyuk_text.setTextColor(this.getResources().getColor(R.color.DarkGreen));
        }else {
            buyuk_text.setTextColor(this.getResources().getColor(R.color.Olumsuz));
        }
        if (MainActivity.para >= 6400000.0){
            zengin_text.setTextColor(this.getResources().getColor(R.color.DarkGreen));
        }else {
            zengin_text.setTextColor(this.getResources().getColor(R.color.Olumsuz));
        }
    }

    /**
     * The lowest tier has no game currency cost, so only three labels are coloured here.
     */
    public void opvarmi() {
        // Color each game currency cost label by whether it is affordable
        if (MainActivity.oyunparasi >= 1000.0){
            orta_text_op.setTextColor(this.getResources().getColor(R.color.DarkGreen));
        }else {
            orta_text_op.setTextColor(this.getResources().getColor(R.color.Olumsuz));
        }
        if (MainActivity.oyunparasi >= 2000.0){
            buyuk_text_op.setTextColor(this.getResources().getColor(R.color.DarkGreen));
        }else {
            buyuk_text_op.setTextColor(this.getResources().getColor(R.color.Olumsuz));
        }
        if (MainActivity.oyunparasi >= 3000.0){
            zengin_text_op.setTextColor(this.getResources().getColor(R.color.DarkGreen));
        }else {
            zengin_text_op.setTextColor(this.getResources().getColor(R.color.Olumsuz));
        }
    }

    /**
     * Cancels any toast still showing, then builds a centred toast whose view is a plain TextView
     * with the positive background and white text.
     */
    public void Olumlu(String mesaj){
        if (toast !=null){
            toast.cancel();
        }

        toast = Toast.makeText(getApplicationContext(), mesaj, Toast.LENGTH_SHORT);
        TextView toastTextView = new TextView(getApplicationContext());
        toastTextView.setText(mesaj);
        toastTextView.setBackgroundResource(R.drawable.olumlu);
        toastTextView.setTextColor(this.getResources().getColor(R.color.Beyaz));
        toast.setView(toastTextView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Identical to Olumlu apart from the background drawable; both share the toast field, so a
     * negative message also replaces a positive one still on screen.
     */
    public void Olumsuz(String mesaj){
        if (toast !=null){
            toast.cancel();
        }

        toast = Toast.makeText(getApplicationContext(), mesaj, Toast.LENGTH_SHORT);
        TextView toastTextView = new TextView(getApplicationContext());
        toastTextView.setText(mesaj);
        toastTextView.setBackgroundResource(R.drawable.olumsuz);
        toastTextView.setTextColor(this.getResources().getColor(R.color.Beyaz));
        toast.setView(toastTextView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

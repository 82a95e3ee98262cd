/*
 * Sells upgrades that raise the three limits petrol_depo_sinir, dizel_depo_sinir and
 * benzin_depo_sinir in MainActivity, paid from MainActivity.para. onCreate sets the window mode,
 * requests a banner ad, shows the current limits, styles the buttons by affordability through
 * paravarmi and attaches one listener per button. A listener that finds enough money subtracts the
 * cost, adds 10,000 to that limit, updates this screen and MainActivity's balance text, saves both
 * numbers in one commit, plays the success sound and calls paravarmi again. The costs, 30,000 for
 * petrol and 50,000 for dizel and benzin, are repeated as thresholds in paravarmi.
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

public class YakitDeposuActivity extends AppCompatActivity {

    /**
     * Default shared preferences, opened after the first paravarmi call; the one editor taken from
     * it in onCreate is used by all three listeners.
     */
    SharedPreferences preferences;

    /**
     * Formats the balance with two decimals, so 45000.0 prints as "45,000.00" with the default
     * locale's separators.
     */
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    /**
     * Formats the limits as whole numbers, so 20000.0 prints as "20,000".
     */
    NumberFormat formatter_miktar = new DecimalFormat("#,###");

    TextView petrol_kapasite,dizel_kapasite,benzin_kapasite;
    TextView petrol_para_text,dizel_para_text,benzin_para_text;

    Button petrol_yukselt_button,dizel_yukselt_button,benzin_yukselt_button;

    /**
     * Started after each purchase and released in onDestroy.
     */
    MediaPlayer basarilisound;

    /**
     * Shared by Olumlu and Olumsuz so that a new message cancels the previous one.
     */
    private Toast toast;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yakit_deposu);


        //tam ekran İçin Gerekli Kodlar
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // On API 24 and below the screen goes fullscreen; newer versions keep the status bar
            // and color it, which needs the two flag changes before setStatusBarColor.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        else {
            //Sdk 24 üzeri çalışan kodlar
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.Backgroundcolor)); //change status bar color
        }


        // The ad loads in the background and nothing below waits for it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        basarilisound = MediaPlayer.create(this,R.raw.basarilisound);


        petrol_yukselt_button = findViewById(R.id.petrol_yukselt_button);
        dizel_yukselt_button = findViewById(R.id.dizel_yukselt_button);
        benzin_yukselt_button = findViewById(R.id.benzin_yukselt_button);

        petrol_kapasite = findViewById(R.id.petrol_kapasite);
        dizel_kapasite = findViewById(R.id.dizel_kapasite);
        benzin_kapasite = findViewById(R.id.benzin_kapasite);

        petrol_para_text = findViewById(R.id.petrol_para_text);
        dizel_para_text = findViewById(R.id.dizel_para_text);
        benzin_para_text = findViewById(R.id.benzin_para_text);

        // These texts reflect whatever limits MainActivity held when this screen opened.
        petrol_kapasite.setText(formatter_miktar.format(MainActivity.petrol_depo_sinir) + " LT");
        dizel_kapasite.setText(formatter_miktar.format(MainActivity.dizel_depo_sinir) + " LT");
        benzin_kapasite.setText(formatter_miktar.format(MainActivity.benzin_depo_sinir)+ " LT");

        //Para var mı Yok mu ayarı
        paravarmi();

        //tetikleyiciler
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Each listener puts its keys into this shared editor and commits them immediately.
        final SharedPreferences.Editor editor = preferences.edit();

        petrol_yukselt_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Holding exactly the cost is enough, so para 30000.0 passes and leaves 0.0.
                if (MainActivity.para >= 30000.0){     //!{Sınır Değiştir!}


                    // Both static values change before anything is saved, so the commit below
                    // stores a matching pair; para 45000.0 with limit 20000.0 becomes 15000.0 and
                    // 30000.0.
                    MainActivity.para = MainActivity.para - 30000.0;


                    MainActivity.petrol_depo_sinir = MainActivity.petrol_depo_sinir + 10000.0;

                    petrol_kapasite.setText(formatter_miktar.format(MainActivity.petrol_depo_sinir) + " LT");


                    // MainActivity.paratext is refreshed here so it shows the reduced balance.
                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                    Olumlu("Yükseltme Başarılı!");

                    //preferences kaydetme
                    editor.putString("money", String.valueOf(MainActivity.para));
                    // Both keys go into one commit, so the new balance and the new limit are
                    // written together, each as a string such as "15000.0".
                    editor.putString("petrol_depo_sinir", String.valueOf(MainActivity.petrol_depo_sinir));
                    editor.commit();

                    basarilisound.start();

                    // Called again because the lower balance can move one or both kinds of button
                    // to the unaffordable style.
                    paravarmi();

                }
                else{

                    Olumsuz("Yetersiz Para!");
                }

            }
        });


        dizel_yukselt_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dizel costs 50,000 for the same 10,000 step, so para 60000.0 leaves 10000.0.
                if (MainActivity.para >= 50000.0){     //!{Sınır Değiştir!}


                    MainActivity.para = MainActivity.para - 50000.0;


                    MainActivity.dizel_depo_sinir = MainActivity.dizel_depo_sinir + 10000.0;

                    dizel_kapasite.setText(formatter_miktar.format(MainActivity.dizel_depo_sinir) + " LT");


                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                    Olumlu("Yükseltme Başarılı!");

                    //preferences kaydetme
                    editor.putString("money", String.valueOf(MainActivity.para));
                    editor.putString("dizel_depo_sinir", String.valueOf(MainActivity.dizel_depo_sinir));
                    editor.commit();

                    basarilisound.start();

                    paravarmi();

                }
                else{

                    Olumsuz("Yetersiz Para!");
                }

            }
        });


        benzin_yukselt_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Benzin has the same cost and step as dizel, which lets one threshold in
                // paravarmi cover both.
                if (MainActivity.para >= 50000.0){     //!{Sınır Değiştir!}


                    MainActivity.para = MainActivity.para - 50000.0;


                    MainActivity.benzin_depo_sinir = MainActivity.benzin_depo_sinir + 10000.0;

                    benzin_kapasite.setText(formatter_miktar.format(MainActivity.benzin_depo_sinir) + " LT");


                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                    Olumlu("Yükseltme Başarılı!");

                    //preferences kaydetme
                    editor.putString("money", String.valueOf(MainActivity.para));
                    editor.putString("benzin_depo_sinir", String.valueOf(MainActivity.benzin_depo_sinir));
                    editor.commit();

                    basarilisound.start();

                    paravarmi();

                }
                else{

                    Olumsuz("Yetersiz Para!");
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        basarilisound.release();
    }

    /**
     * Marks each upgrade as affordable, with a DarkGreen price text and the alabilir button
     * background, when para reaches its cost, and otherwise applies the Olumsuz color and the
     * alamaz background. The thresholds must track the costs in the listeners; para 40000 marks
     * only petrol as affordable.
     */
    public void paravarmi(){
        if(MainActivity.para >= 30000){
            petrol_para_text.setTextColor(getResources().getColor(R.color.DarkGreen));
            petrol_yukselt_button.setBackgroundResource(R.drawable.alabilir);
        }
        else{
            petrol_para_text.setTextColor(getResources().getColor(R.color.Olumsuz));
            petrol_yukselt_button.setBackgroundResource(R.drawable.alamaz);
        }
        // A single test covers dizel and benzin because both cost 50,000.
        if(MainActivity.para >= 50000){
            dizel_para_text.setTextColor(getResources().getColor(R.color.DarkGreen));
            benzin_para_text.setTextColor(getResources().getColor(R.color.DarkGreen));
            dizel_yukselt_button.setBackgroundResource(R.drawable.alabilir);
            benzin_yukselt_button.setBackgroundResource(R.drawable.alabilir);
        }
        else{

            dizel_para_text.setTextColor(getResources().getColor(R.color.Olumsuz));
            benzin_para_text.setTextColor(getResources().getColor(R.color.Olumsuz));
            dizel_yukselt_button.setBackgroundResource(R.drawable.alamaz);
            benzin_yukselt_button.setBackgroundResource(R.drawable.alamaz);
        }
    }

    //Özel Toastlar
    public void Olumlu(String denecek)
    {
        // Cancelling first keeps rapid clicks from stacking messages.
        if (toast != null) {
            toast.cancel();
        }
        // The custom TextView replaces the toast's view to give the olumlu background, white text
        // and a centered position.
        toast = Toast.makeText(getApplicationContext(), denecek, Toast.LENGTH_SHORT);
        TextView textView = new TextView(getApplicationContext());
        textView.setText(denecek);
        textView.setBackgroundResource(R.drawable.olumlu);
        textView.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void Olumsuz(String denecek)
    {
        if (toast != null) {
            toast.cancel();
        }
        // Same steps as Olumlu but with the olumsuz background, used for the insufficient-money
        // message.
        toast = Toast.makeText(getApplicationContext(), denecek, Toast.LENGTH_SHORT);
        TextView textView = new TextView(getApplicationContext());
        textView.setText(denecek);
        textView.setBackgroundResource(R.drawable.olumsuz);
        textView.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}

/*
 * Runs the car showroom screen, where each of five buttons buys a car at a fixed price in exchange
 * for level points. Money, points and the money and level labels all live as static members of
 * MainActivity, so that screen's labels must already be set before a purchase runs. A purchase
 * subtracts the price, adds the points and rewrites the money label. It then calls SeviyeHesapla
 * to redraw the level label and paravarmi to recolor the buttons, shows a toast, saves "money" and
 * "seviye" as strings in the default SharedPreferences and plays a sound. paravarmi also runs once
 * in onCreate, so the buttons show what is affordable before any click.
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

public class ArabaGalerisiActivity extends AppCompatActivity {

    /**
     * Each button pairs with one price tier; paravarmi and its click listener use the same
     * threshold.
     */
    Button kamyonbutton,dusukbutton,ortabutton,sporbutton,makambutton;
    SharedPreferences preferences;
    /**
     * Always prints two decimals with digit grouping, so 10000 is shown as 10,000.00 in a locale
     * that groups with commas.
     */
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    NumberFormat formatter_miktar = new DecimalFormat("#,###");
    private AdView mAdView;
    MediaPlayer basarilisound;
    /**
     * Holds the toast on screen so Olumlu and Olumsuz can cancel it before showing the next one;
     * otherwise rapid clicks would queue messages.
     */
    private Toast toast;

    /**
     * Must load the layout before the findViewById calls, and must assign the buttons before
     * paravarmi, which sets their backgrounds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_araba_galerisi);
        //Status Bar Color
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // Up to API 24 the window goes fullscreen; on newer versions the status bar stays
            // visible and takes the app background color instead.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.Backgroundcolor));
        }
        //Reklam Gösterme
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        basarilisound=MediaPlayer.create(this,R.raw.basarilisound);
        kamyonbutton = findViewById(R.id.kamyonbutton);
        dusukbutton = findViewById(R.id.dusukbutton);
        ortabutton = findViewById(R.id.ortabutton);
        sporbutton = findViewById(R.id.sporbutton);
        makambutton = findViewById(R.id.makambutton);
       paravarmi();
        //SHAREDPREFERENCES
        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor is shared by all five listeners; each commit writes its pending values to
        // disk synchronously.
        final SharedPreferences.Editor editor =preferences.edit();
       kamyonbutton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Points per lira rise with price: 25,000 buys 100 points, while 600,000 buys
               // 7,500, that is 250 versus 80 lira per point. With para at 60,000, this button is
               // accepted and leaves 35,000.
               if (MainActivity.para>=25000){
                   MainActivity.para=MainActivity.para-25000;
                   MainActivity.seviye=MainActivity.seviye+100;
                   MainActivity.paratext.setText(formatter_para.format(MainActivity.para) +" TL");
                   // Relabels level and buttons from the updated balance; with para at 10,000
                   // after a purchase, paravarmi marks all five buttons as unaffordable, since the
                   // cheapest costs 25,000.
                   SeviyeHesapla();
                   paravarmi();
                   Olumlu("Başarılı!");
                   // Values are stored as strings, so whatever reads "money" and "seviye" back
                   // must parse them.
                   editor.putString("money", String.valueOf(MainActivity.para));
                   editor.putString("seviye", String.valueOf(MainActivity.seviye));
                   editor.commit();
                   basarilisound.start();
               }else  Olumsuz("Yetersiz Para!");
           }
       });
        dusukbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With para at 60,000 this purchase leaves 10,000 and adds 300 points.
                if (MainActivity.para>=50000){
                    MainActivity.para=MainActivity.para-50000;
                    MainActivity.seviye=MainActivity.seviye+300;
                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) +" TL");
                    SeviyeHesapla();
                    paravarmi();
                    Olumlu("Başarılı!");
                    editor.putString("money", String.valueOf(MainActivity.para));
                    editor.putString("seviye", String.valueOf(MainActivity.seviye));
                    editor.commit();
                    basarilisound.start();
                }else  Olumsuz("Yetersiz Para!");
            }
        });
        ortabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.para>=150000){
                    MainActivity.para=MainActivity.para-150000;
                    MainActivity.seviye=MainActivity.seviye+1200;
                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) +" TL");
                    SeviyeHesapla();
                    paravarmi();
                    Olumlu("Başarılı!");
                    editor.putString("money", String.valueOf(MainActivity.para));
                    editor.putString("seviye", String.valueOf(MainActivity.seviye));
                    editor.commit();
                    basarilisound.start();
                }else  Olumsuz("Yetersiz Para!");
            }
        });
        sporbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.para>=300000){
                    MainActivity.para=MainActivity.para-300000;
                    MainActivity.seviye=MainActivity.seviye+3000;
                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) +" TL");
                    SeviyeHesapla();
                    paravarmi();
                    Olumlu("Başarılı!");
                    editor.putString("money", String.valueOf(MainActivity.para));
                    editor.putString("seviye", String.valueOf(MainActivity.seviye));
                    editor.commit();
                    basarilisound.start();
                }else  Olumsuz("Yetersiz Para!");
            }
        });
        makambutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.para>=600000){
                    MainActivity.para=MainActivity.para-600000;
                    MainActivity.seviye=MainActivity.seviye+7500;
                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para) +" TL");
                    SeviyeHesapla();
                    paravarmi();
                    Olumlu("Başarılı!");
                    editor.putString("money", String.valueOf(MainActivity.para));
                    editor.putString("seviye", String.valueOf(MainActivity.seviye));
                    editor.commit();
                    basarilisound.start();
                }else  Olumsuz("Yetersiz Para!");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate; it is not used after the activity is destroyed.
        basarilisound.release();
    }
    //SEVİYE HESAPLAMA
    public void SeviyeHesapla(){
        // The checks run in rising order and each later match overwrites the text, so the highest
        // threshold reached wins. Level starts are cumulative (1,000, 2,500, 5,000, 11,000,
        // 18,000, 26,500, 38,500), and each denominator is the gap to the next start. For seviye
        // 12,300, the 11,000 check is the last to match and shows level 5 with 1,300 of 7.000.
        // Below zero nothing matches and the label keeps its text.
        if (MainActivity.seviye>=0){
            MainActivity.seviyetext.setText("1 | "+formatter_miktar.format(MainActivity.seviye)+"/1.000");
        }
        if (MainActivity.seviye>=1000){
            MainActivity.seviyetext.setText("2 | "+formatter_miktar.format(MainActivity.seviye-1000)+"/1.500");
        }
        if (MainActivity.seviye>=2500){
            MainActivity.seviyetext.setText("3 | "+formatter_miktar.format(MainActivity.seviye-2500)+"/2.500");
        }
        if (MainActivity.seviye>=5000){
            MainActivity.seviyetext.setText("4 | "+formatter_miktar.format(MainActivity.seviye-5000)+"/6.000");
        }
        if (MainActivity.seviye>=11000){
            MainActivity.seviyetext.setText("5 | "+formatter_miktar.format(MainActivity.seviye-11000)+"/7.000");
        }
        if (MainActivity.seviye>=18000){
            MainActivity.seviyetext.setText("6 | "+formatter_miktar.format(MainActivity.seviye-18000)+"/8.500");
        }
        if (MainActivity.seviye>=26500){
            MainActivity.seviyetext.setText("7 | "+formatter_miktar.format(MainActivity.seviye-26500)+"/12.000");
        }
        if (MainActivity.seviye>=38500){
            // From 38,500 points on, the label shows a fixed title and no progress count.
            MainActivity.seviyetext.setText("Holding Sahibi");
        }
    }
    //PARA DURUMUNA BAĞLI RENK DEĞİŞTİRME
    public  void  paravarmi(){
        //25.000 KAMYONET - 50.000 DÜŞÜK VİTES - 150.000 ORTA VİTES
        //300.000 SPOR ARABA - 600.000 MAKAM ARABASI
        if (MainActivity.para>=25000){
            // Compares against the same prices the click listeners use, so a button marked as
            // affordable will pass its purchase check.
            kamyonbutton.setBackgroundResource(R.drawable.alabilir);
        }else kamyonbutton.setBackgroundResource(R.drawable.alamaz);
        if (MainActivity.para>=50000){
            dusukbutton.setBackgroundResource(R.drawable.alabilir);
        }else dusukbutton.setBackgroundResource(R.drawable.alamaz);
        if (MainActivity.para>=150000){
            ortabutton.setBackgroundResource(R.drawable.alabilir);
        }else ortabutton.setBackgroundResource(R.drawable.alamaz);
        if (MainActivity.para>=300000){
            sporbutton.setBackgroundResource(R.drawable.alabilir);
        }else sporbutton.setBackgroundResource(R.drawable.alamaz);
        if (MainActivity.para>=600000){
            makambutton.setBackgroundResource(R.drawable.alabilir);
        }else makambutton.setBackgroundResource(R.drawable.alamaz);

    }
    /**
     * Builds the toast around a new TextView with the olumlu background; the matching Olumsuz
     * differs only in the olumsuz background.
     */
    public void Olumlu(String string) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT);
        TextView v = new TextView(getApplicationContext());
        v.setText(string);
        v.setBackgroundResource(R.drawable.olumlu);
        v.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(v);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
    public void Olumsuz(String string){
        if(toast != null){
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT);
        TextView v = new TextView(getApplicationContext());
        v.setText(string);
        v.setBackgroundResource(R.drawable.olumsuz);
        v.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(v);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}

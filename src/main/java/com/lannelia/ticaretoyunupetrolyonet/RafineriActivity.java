/*
 * Lets the player refine stored crude oil (petrol) into diesel (dizel) or gasoline (benzin).
 * Stock, money, limits and the player level are read from and written to static fields of
 * MainActivity. A refine click reads the typed amount and checks it in a fixed order. If every
 * check passes, it moves litres between tanks, charges money and refreshes the labels both here
 * and on MainActivity. It then saves the new values to the default SharedPreferences and plays a
 * sound. The "all" buttons only prefill the amount field, so the refine click still decides.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class RafineriActivity extends AppCompatActivity {

    /**
     * Public and static, so code outside this screen can reach this label; it shows the crude-oil
     * stock.
     */
    public static TextView mevcut_petrol;
    TextView mevcut_dizel,mevcut_benzin;
    Button dizel_rafineri_button,dizel_hepsi_button,benzin_rafineri_button,benzin_hepsi_button;
    EditText dizel_rafineri_miktar,benzin_rafineri_miktar;
    /**
     * Holds the last text read from each amount field at click time. It is parsed again with
     * Integer.valueOf at each use rather than kept as a number.
     */
    Editable dizelmiktar,benzinmiktar;
    SharedPreferences preferences;
    MediaPlayer moneysound;
    private Toast toast;
    /**
     * Money format with grouping and two decimals, for example 1234567.5 becomes "1,234,567.50".
     */
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    /**
     * Litre format with grouping and no decimals, for example 12345 becomes "12,345".
     */
    NumberFormat formatter_miktar = new DecimalFormat("#,###");
    /**
     * Public static flag set to 1 each time this screen is created; nothing else in this class
     * reads it.
     */
    public static int actimi;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rafineri);

        // Up to Android 7 the window goes full screen; later versions keep the status bar and
        // paint it in the background colour instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            //Nougat and earlier: full screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            //Later versions: colored status bar
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent flag must be cleared for setStatusBarColor to take effect, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.Backgroundcolor));
        }

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        actimi = 1;
        // Created once here and released in onDestroy; every successful refine replays it.
        moneysound = MediaPlayer.create(this,R.raw.moneysound);

        mevcut_petrol = findViewById(R.id.mevcut_petrol);
        mevcut_dizel = findViewById(R.id.mevcut_dizel);
        mevcut_benzin = findViewById(R.id.mevcut_benzin);

        dizel_rafineri_button = findViewById(R.id.dizel_rafineri_button);
        dizel_hepsi_button = findViewById(R.id.dizel_hepsi_button);
        benzin_rafineri_button = findViewById(R.id.benzin_rafineri_button);
        benzin_hepsi_button = findViewById(R.id.benzin_hepsi_button);

        dizel_rafineri_miktar = findViewById(R.id.dizel_rafineri_miktar);
        benzin_rafineri_miktar = findViewById(R.id.benzin_rafineri_miktar);

        // Labels are filled from MainActivity's shared stock before any listener runs, so the
        // screen opens showing current tanks.
        mevcut_petrol.setText(formatter_miktar.format(MainActivity.petrol_depo) + " LT");
        mevcut_dizel.setText(formatter_miktar.format(MainActivity.dizel_depo) + " LT");
        mevcut_benzin.setText(formatter_miktar.format(MainActivity.benzin_depo) + " LT");

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor is made here and reused by both refine listeners; each success writes its
        // keys and calls commit, which writes synchronously.
        final SharedPreferences.Editor kaydet = preferences.edit();

        dizel_rafineri_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            dizelmiktar = dizel_rafineri_miktar.getText();
            // The gate compares the raw seviye value with 2500; below it, nothing else is checked.
            if(MainActivity.seviye >= 2500) {
                if (!dizelmiktar.toString().trim().equals("")) {
                    // Text that is no int, such as "12345678901", is refused.
                    if(!MainActivity.SayiMi(dizelmiktar)){
                        Olumsuz("Geçerli Bir Sayı Giriniz!");
                        return;
                    }
                    // Checks run in this order: amount above zero, enough crude, room in the
                    // diesel tank, enough money. Each failure shows its own message and changes no
                    // state, and only the zero-or-negative case also clears the field.
                    if (Integer.valueOf(String.valueOf(dizelmiktar)) > 0) {
                    //1 petrol -> 1 dizel, 1 TL per litre
                        if (MainActivity.petrol_depo >= Integer.valueOf(String.valueOf(dizelmiktar))) {
                            // Rejects the refine if the resulting diesel would pass
                            // dizel_depo_sinir; reaching the limit exactly is allowed.
                            if(MainActivity.dizel_depo + Integer.valueOf(String.valueOf(dizelmiktar)) <= MainActivity.dizel_depo_sinir) {
                                if (MainActivity.para >= Integer.valueOf(String.valueOf(dizelmiktar)) * 1) {
                                    // Worked case: typing 500 with petrol_depo 800, dizel_depo
                                    // 100, a limit of 1000 and para 2000 leaves para 1500,
                                    // petrol_depo 300 and dizel_depo 600.
                                    MainActivity.para = MainActivity.para - Integer.valueOf(String.valueOf(dizelmiktar)) * 1;
                                    MainActivity.petrol_depo = MainActivity.petrol_depo - Integer.valueOf(String.valueOf(dizelmiktar)) * 1;
                                    MainActivity.dizel_depo = MainActivity.dizel_depo + Integer.valueOf(String.valueOf(dizelmiktar)) * 1;


                                // MainActivity's static labels are updated directly, so its screen
                                // already matches the new totals when the user goes back.
                                MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                                MainActivity.petroltext.setText(formatter_miktar.format(MainActivity.petrol_depo) + " LT");
                                MainActivity.dizeltext.setText(formatter_miktar.format(MainActivity.dizel_depo) + " LT");
                                mevcut_petrol.setText(formatter_miktar.format(MainActivity.petrol_depo) + " LT");
                                mevcut_dizel.setText(formatter_miktar.format(MainActivity.dizel_depo) + " LT");
                                Olumlu("Başarılı!");
                                // Values are stored as strings under "money", "petrol_depo" and
                                // "dizel_depo", so whatever loads them has to parse strings.
                                kaydet.putString("money", String.valueOf(MainActivity.para));
                                kaydet.putString("petrol_depo", String.valueOf(MainActivity.petrol_depo));
                                kaydet.putString("dizel_depo", String.valueOf(MainActivity.dizel_depo));
                                kaydet.commit();
                                moneysound.start();
                                // The field is cleared only after success, so a failed attempt
                                // keeps the typed amount for correction.
                                dizel_rafineri_miktar.setText("");
                            } else {
                                Olumsuz("Yetersiz Para!");
                            }
                            } else {
                                Olumsuz("Yetersiz Depo!");
                            }
                        } else {
                        Olumsuz("Yetersiz Petrol!");
                        }
                    } else {
                    Olumsuz("0'dan Büyük Değer Giriniz!");
                        dizel_rafineri_miktar.setText("");
                    }
                } else {
                Olumsuz("Boş Bırakmayınız!");
                }
            } else {
                Olumsuz("3 Level ve Üzeri Olmanız Gerekli!");
            }
            }
        });

        benzin_rafineri_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                benzinmiktar = benzin_rafineri_miktar.getText();
                // Same level gate and check order as the diesel button, but against benzin_depo
                // and benzin_depo_sinir.
                if(MainActivity.seviye >= 2500) {
                    if (!benzinmiktar.toString().trim().equals("")) {
                        if(!MainActivity.SayiMi(benzinmiktar)){
                            Olumsuz("Geçerli Bir Sayı Giriniz!");
                            return;
                        }
                        if (Integer.valueOf(String.valueOf(benzinmiktar)) > 0) {
                            //1 petrol -> 1 benzin, 1.5 TL per litre
                            if (MainActivity.petrol_depo >= Integer.valueOf(String.valueOf(benzinmiktar))) {
                                if(MainActivity.benzin_depo + Integer.valueOf(String.valueOf(benzinmiktar)) <= MainActivity.benzin_depo_sinir) {
                                    // Gasoline costs 1.5 per litre, so the money check and
                                    // deduction use floating-point results. For example, 200
                                    // litres needs para of at least 300.0, and 201 litres costs
                                    // 301.5.
                                    if (MainActivity.para >= Integer.valueOf(String.valueOf(benzinmiktar)) * 1.5) {
                                        MainActivity.para = MainActivity.para - Integer.valueOf(String.valueOf(benzinmiktar)) * 1.5;
                                        // Crude still drops one litre per litre refined; only the
                                        // price differs from diesel.
                                        MainActivity.petrol_depo = MainActivity.petrol_depo - Integer.valueOf(String.valueOf(benzinmiktar)) * 1;
                                        MainActivity.benzin_depo = MainActivity.benzin_depo + Integer.valueOf(String.valueOf(benzinmiktar)) * 1;


                                        MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                                        MainActivity.petroltext.setText(formatter_miktar.format(MainActivity.petrol_depo) + " LT");
                                        MainActivity.benzintext.setText(formatter_miktar.format(MainActivity.benzin_depo) + " LT");
                                        mevcut_petrol.setText(formatter_miktar.format(MainActivity.petrol_depo) + " LT");
                                        mevcut_benzin.setText(formatter_miktar.format(MainActivity.benzin_depo) + " LT");
                                        Olumlu("Başarılı!");
                                        kaydet.putString("money", String.valueOf(MainActivity.para));
                                        kaydet.putString("petrol_depo", String.valueOf(MainActivity.petrol_depo));
                                        // Saves "benzin_depo" next to "money" and "petrol_depo";
                                        // the diesel key is not touched here.
                                        kaydet.putString("benzin_depo", String.valueOf(MainActivity.benzin_depo));
                                        kaydet.commit();
                                        moneysound.start();
                                        benzin_rafineri_miktar.setText("");
                                    } else {
                                        Olumsuz("Yetersiz Para!");
                                    }
                                } else {
                                    Olumsuz("Yetersiz Depo!");
                                }
                            } else {
                                Olumsuz("Yetersiz Petrol!");
                            }
                        } else {
                            Olumsuz("0'dan Büyük Değer Giriniz!");
                            benzin_rafineri_miktar.setText("");
                        }
                    } else {
                        Olumsuz("Boş Bırakmayınız!");
                    }
                } else {
                    Olumsuz("3 Level ve Üzeri Olmanız Gerekli!");
                }
            }
        });

        dizel_hepsi_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the field with the whole crude stock, with any fraction dropped by the int
                // cast. It does not check tank room or money, so a refine click on that amount can
                // still fail on those checks.
                dizel_rafineri_miktar.setText(String.valueOf((int) MainActivity.petrol_depo));
            }
        });

        benzin_hepsi_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same prefill for gasoline, again limited only by crude stock.
                benzin_rafineri_miktar.setText(String.valueOf((int) MainActivity.petrol_depo));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player made in onCreate; it must not be started again after this point.
        moneysound.release();
    }
    /**
     * Success message: any toast still showing from this screen is cancelled first so rapid clicks
     * replace the message instead of queuing it. A plain TextView with the olumlu background is
     * then shown centred.
     */
    public void Olumlu(String txt){
        if(toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(),txt,Toast.LENGTH_SHORT);
        TextView text = new TextView(getApplicationContext());
        text.setText(txt);
        text.setBackgroundResource(R.drawable.olumlu);
        text.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(text);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * Failure counterpart of Olumlu. It shares the same toast field, so a failure message also
     * replaces a pending success message, and it differs only in using the olumsuz background.
     */
    public void Olumsuz(String txt){
        if(toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(),txt,Toast.LENGTH_SHORT);
        TextView text = new TextView(getApplicationContext());
        text.setText(txt);
        text.setBackgroundResource(R.drawable.olumsuz);
        text.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(text);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}

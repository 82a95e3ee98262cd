/*
 * Shows the settings layout and, depending on the Android version, either hides the status bar or
 * paints it. Its new-game button opens MerhabaActivity and closes this screen.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen. Its one button starts a new game: MerhabaActivity takes the new company name
 * and resets every saved value.
 */
public class AyarlarActivity extends AppCompatActivity {
    Button yenioyunbutton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayarlar);
        //Status Bar Color
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            // A status bar colour only shows once the window draws system bar backgrounds and the
            // bar is not translucent, so both flags are set before setStatusBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.Backgroundcolor));
        }
        yenioyunbutton = findViewById(R.id.yenioyunbutton);
        yenioyunbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MerhabaActivity.class);
                startActivity(intent);
                // Finishing here takes settings off the back stack, so Back from the name screen
                // does not return to it; MerhabaActivityTest checks isFinishing right after the
                // click.
                finish();
            }
        });
    }
}

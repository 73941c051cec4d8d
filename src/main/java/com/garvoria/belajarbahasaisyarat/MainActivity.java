/*
 * Inflates activity_main and gives each of its four menu buttons a click listener that starts one
 * screen through an explicit intent built on the application context. The intents carry no extras
 * and the activity keeps no state, so each click only opens the next screen on top of this one.
 */
package com.garvoria.belajarbahasaisyarat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoria.belajarbahasaisyarat.game.LevelGameActivity;
import com.garvoria.belajarbahasaisyarat.game.TebakHurufActivity;
import com.garvoria.belajarbahasaisyarat.isyarat_activity.SubMenuIsyaratActivity;

/**
 * Start screen: opens the pictures, the sign menu, the letter quiz and the level list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first so AppCompat can set up the window before the layout is
        // set.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, which would otherwise return null and
        // make the setOnClickListener calls below throw.
        setContentView(R.layout.activity_main);

        Button gambar = findViewById(R.id.menuGambar);
        gambar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GambarActivity.class);
                startActivity(intent);
            }
        });

        Button isyarat = findViewById(R.id.menuIsyarat);
        isyarat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SubMenuIsyaratActivity.class);
                startActivity(intent);
            }
        });

        Button tebakHuruf = findViewById(R.id.menuTebakHuruf);
        tebakHuruf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TebakHurufActivity.class);
                startActivity(intent);
            }
        });

        Button tebakKata = findViewById(R.id.menuTebakKata);
        tebakKata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This button opens the level list, not a quiz, because the word quizzes start
                // from the level that the list stores in preferences.
                Intent intent = new Intent(getApplicationContext(), LevelGameActivity.class);
                startActivity(intent);
            }
        });
    }
}

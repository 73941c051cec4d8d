/*
 * Fills a list with 24 generated labels. A tap turns the zero-based row into a level number,
 * stores it through PrefUtils and starts one of the two word quizzes. The level reaches the quiz
 * only through that preference, since the intent has no extras.
 */
package com.garvoria.belajarbahasaisyarat.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoria.belajarbahasaisyarat.R;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefKeys;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;

/**
 * Lists the levels 1 to 24. The chosen level is saved as CHOOSE_LEVEL; levels 1 to 12 are played
 * in TebakSatuKataActivity and 13 to 24 in TebakDuaKataActivity.
 */
public class LevelGameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_game);

        String[] levels = new String[24];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = "Level " + (i + 1);
        }
        ListView levelList = findViewById(R.id.levelList);
        levelList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, levels));
        levelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are zero-based, so row 0 becomes level 1 and row 23 becomes level 24.
                int level = position + 1;
                // The level is saved before startActivity, so the quiz finds it when it is
                // created. PrefUtils stores it as an int.
                PrefUtils.saveToPrefs(LevelGameActivity.this, PrefKeys.CHOOSE_LEVEL, level);
                // Row 11 gives level 12, the last one-word level. Row 12 gives level 13, the first
                // two-word level.
                Intent intent = new Intent(getApplicationContext(),
                        level <= 12 ? TebakSatuKataActivity.class : TebakDuaKataActivity.class);
                startActivity(intent);
            }
        });
    }
}

/*
 * Shows the activity_plan layout and wires its back view to onBackPressed, so tapping it does the
 * same as the system back button.
 */
package com.example.kamlesh.weone.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.kamlesh.weone.R;

/**
 * The earning plan, as the login slides state it.
 */
public class PlanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

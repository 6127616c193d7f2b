/*
 * Builds the start screen, whose three buttons each start another screen. Products is started
 * directly, while About us and Contact us both go through openKnowUs, which starts one shared
 * screen and tells it which page to show with a "type" extra. onCreate stores the activity in
 * G.currentActivity before wiring the buttons, and the click handlers start screens through that
 * field.
 */
package ramz.chu.chuapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The click handlers and openKnowUs reach the activity only through this field, so it must
        // be set before any button can be tapped.
        G.currentActivity = this;

        Button btnProducts = (Button) findViewById(R.id.btnProducts);
        btnProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(G.currentActivity.getApplicationContext(), ActivityProducts.class);
                G.currentActivity.startActivity(intent);
            }
        });

        Button btnAboutUs = (Button) findViewById(R.id.btnAboutUs);
        btnAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openKnowUs("about");
            }
        });

        Button btnContactUs = (Button) findViewById(R.id.btnContactUs);
        btnContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openKnowUs("contact");
            }
        });
    }

    /**
     * type goes into the "type" extra; ActivityMainTest expects "about" from the About us button
     * and "contact" from the Contact us button.
     */
    private void openKnowUs(String type) {
        Intent intent = new Intent(G.currentActivity.getApplicationContext(), ActivityKnowUs.class);
        intent.putExtra("type", type);
        G.currentActivity.startActivity(intent);
    }
}

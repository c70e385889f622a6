package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the older screens (the WhatsApp and Instagram pagers, the viewers, the DP
 * download screens and the Hashtagg activities). They use only what AppCompatActivity gives them.
 */
public class BaseActivity extends AppCompatActivity {
}

package app.download.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the social app that a link screen downloads from, given the host activity. Kind 1 is the
 * X (Twitter) screen's open-app button: the installed app is launched, otherwise the site opens in
 * the browser.
 */
public final class ExternalLinkAction implements Function1 {
    public final Object owner;
    public final int kind;

    public ExternalLinkAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Activity activity = (Activity) value;
        String packageName = "com.twitter.android";
        String siteUrl = "https://x.com/";
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        try {
            if (intent == null) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(siteUrl));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

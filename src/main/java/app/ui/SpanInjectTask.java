/*
 * Turns one task object into a batch of script loads in a web view: the constructor captures a
 * bridge, an item array, two strings and a mode, and run() later picks one of four branches by
 * mode. Every branch wraps name and value as quoted JavaScript literals and reads a format
 * template from the web view's Context. For each index of the items array, it fills that template
 * with the index, the quoted strings and a fixed list of style, event and selector literals, then
 * hands the result to loadUrlWithCookies. Only the array's length is used, never its elements, and
 * no script is issued when the web view has no Context. The task keeps no state beyond its
 * constructor fields, so running it twice repeats the same loads.
 */
package app.ui;

import android.content.Context;

import app.download.ui.VideoDownloadFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.PathUtils;
import logging.ErrorLogger;

/**
 * Builds a JavaScript snippet from a string resource template for each item and runs it in the web view.
 * The mode selects which template and which arguments are used.
 */
public final class SpanInjectTask implements Runnable {
    /**
     * Selects the branch in run(): 0, 1 and 2 have their own templates, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int mode;
    /**
     * Source of the target web view; run() dereferences bridge.generalWebView without a null
     * check, so a null bridge fails only when the task runs.
     */
    public final InstagramJsBridge bridge;
    /**
     * Read only for its length, which sets how many scripts are loaded; an empty array means
     * nothing is loaded, and a null array throws on items.length once a Context is found.
     */
    public final String[] items;
    /**
     * Becomes the first template argument after quoting, in every branch.
     */
    public final String name;
    /**
     * Becomes the third template argument after quoting, after the index string.
     */
    public final String value;

    /**
     * Stores the arguments as given with no validation, so null or inconsistent values surface
     * only inside run().
     */
    public SpanInjectTask(InstagramJsBridge bridge, String[] items, String name, String value, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.items = items;
        this.name = name;
        this.value = value;
    }

    /**
     * Does all the work on the calling thread; each loop pass issues one loadUrlWithCookies call,
     * so the number of calls equals items.length when a Context exists.
     */
    @Override
    public final void run() {
        // The four branches share one shape and differ only in the template resource and the
        // literal argument list they pass to String.format.
        switch (mode) {
            // Mode 0 uses template 2132017478, with a 2px literal and the 'right' and
            // 'inline-block' literals that the other branches omit.
            case 0: {
                // The builder is seeded with the opening quote and the quote character is passed
                // for the closing side, so the result is meant to be pasted into the script as a
                // string literal.
                String p1 = PathUtils.quoteWith(new StringBuilder("'"), name, '\'');
                String p3 = PathUtils.quoteWith(new StringBuilder("'"), value, '\'');
                InstagramJsBridge bridge = this.bridge;
                String[] items = this.items;
                // Kotlin's check throws a NullPointerException naming s1 or s3 if either quoted
                // string is null, before any script is built.
                Intrinsics.checkNotNullParameter(p1, "s1");
                Intrinsics.checkNotNullParameter(p3, "s3");
                // The web view is read through the bridge each run, so a bridge whose web view
                // changes between runs targets the newer one.
                VideoDownloadFragment vdf = bridge.generalWebView;
                Context context = vdf.getContext();
                // Without a Context no template can be read, so the branch exits with zero loads
                // rather than throwing.
                if (context != null) {
                    // The index, not the element, goes into the script; with three items the
                    // scripts get "0", "1" and "2" as their second argument.
                    for (int i = 0; i < items.length; i++) {
                        // Arguments bind to template positions in this order: quoted name, index,
                        // quoted value, then the literal list. java.util.Formatter ignores surplus
                        // arguments, but a placeholder beyond the list throws
                        // MissingFormatArgumentException and stops the loop before later indices.
                        // The buildName value is derived from the index and the two script
                        // fragments.
                        vdf.loadUrlWithCookies(String.format(context.getString(2132017478), p1, String.valueOf(i), p3, "'newspan'", "'button'", "'28px'", "'28px'", "'2px'", "'none'", "'none'", "'right'", "'inline-block'", "'cover'", "'#00000000'", ErrorLogger.buildName(i, "'button_'+", "+'_'+i"), "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'", "'click'", "'span'", "'newspan'"));
                    }
                    break;
                }
                // Reached only when the Context was null; it ends run() just as the break inside
                // the if does.
                return;
            }
            // Mode 1 uses template 2132017472 and the longest argument list of the four branches.
            case 1: {
                // Quoting matches mode 0, so name and value keep the same positions, first and
                // third, in this template.
                String p12 = PathUtils.quoteWith(new StringBuilder("'"), name, '\'');
                String p32 = PathUtils.quoteWith(new StringBuilder("'"), value, '\'');
                InstagramJsBridge vdf1 = bridge;
                String[] itemArray = items;
                Intrinsics.checkNotNullParameter(p12, "s1");
                Intrinsics.checkNotNullParameter(p32, "s3");
                VideoDownloadFragment vdf2 = vdf1.generalWebView;
                Context context2 = vdf2.getContext();
                if (context2 != null) {
                    for (int i2 = 0; i2 < itemArray.length; i2++) {
                        // Compared with mode 0, this list uses '6px' and drops 'right' and
                        // 'inline-block', so every later literal sits two places earlier. After
                        // 'click' it adds selector strings, including buttons labelled "Go back"
                        // and "Next", and repeats the first three selectors before the closing
                        // 'span' and 'newspan', so template 2132017472 must match these exact
                        // positions.
                        vdf2.loadUrlWithCookies(String.format(context2.getString(2132017472), p12, String.valueOf(i2), p32, "'newspan'", "'button'", "'28px'", "'28px'", "'6px'", "'none'", "'none'", "'cover'", "'#00000000'", ErrorLogger.buildName(i2, "'button_'+", "+'_'+i"), "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'", "'click'", "'div._aamj._acvz._acnc._acng'", "'div._acnb'", "'_acnf'", "'button[aria-label=\"Go back\"]'", "'button[aria-label=\"Next\"]'", "'div._aamj._acvz._acnc._acng'", "'div._acnb'", "'_acnf'", "'span'", "'newspan'"));
                    }
                    break;
                }
                return;
            }
            // Mode 2 uses template 2132017477 with the same arguments as mode 1 up to 'click',
            // followed only by 'span' and 'newspan'.
            case 2: {
                String p13 = PathUtils.quoteWith(new StringBuilder("'"), name, '\'');
                String p33 = PathUtils.quoteWith(new StringBuilder("'"), value, '\'');
                InstagramJsBridge vdf3 = bridge;
                String[] itemArray2 = items;
                Intrinsics.checkNotNullParameter(p13, "s1");
                Intrinsics.checkNotNullParameter(p33, "s3");
                VideoDownloadFragment vdf4 = vdf3.generalWebView;
                // Only the presence of a Context is checked here; the Context itself is not kept
                // for the loop.
                if (vdf4.getContext() != null) {
                    for (int i3 = 0; i3 < itemArray2.length; i3++) {
                        // The Context is fetched again on every pass and used without a null
                        // check, unlike the other branches, which reuse the one they tested.
                        Context context3 = vdf4.getContext();
                        // With two items this formats the template twice, binding "0" and then "1"
                        // as the second argument, and passes each result to loadUrlWithCookies in
                        // index order.
                        vdf4.loadUrlWithCookies(String.format(context3.getString(2132017477), p13, String.valueOf(i3), p33, "'newspan'", "'button'", "'28px'", "'28px'", "'6px'", "'none'", "'none'", "'cover'", "'#00000000'", ErrorLogger.buildName(i3, "'button_'+", "+'_'+i"), "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'", "'click'", "'span'", "'newspan'"));
                    }
                    break;
                }
                return;
            }
            // The default branch also handles any unlisted mode and is the only one that resolves
            // a second string resource, 2132017485, and passes it to the script.
            default: {
                // Quoted the same way as in the numbered branches.
                String p14 = PathUtils.quoteWith(new StringBuilder("'"), name, '\'');
                String p34 = PathUtils.quoteWith(new StringBuilder("'"), value, '\'');
                // This builder collects the quoted form of the extra resource string that becomes
                // the fourth template argument.
                StringBuilder m = new StringBuilder();
                InstagramJsBridge vdf5 = bridge;
                // The first of two Context reads in this branch; this one supplies the extra
                // string, and the second one below decides whether any script runs.
                Context ctx = vdf5.generalWebView.getContext();
                // Without a context the quoted text becomes 'null'
                String p4 = m.append("'".concat(String.valueOf(ctx != null ? ctx.getString(2132017485) : null)))
                        .append('\'').toString();
                // As in the other branches, only the length of this array is used.
                String[] itemArray3 = items;
                Intrinsics.checkNotNullParameter(p14, "s1");
                Intrinsics.checkNotNullParameter(p34, "s3");
                // p4 is never null here because String.valueOf turns a null into text, so this
                // check cannot fail on a missing Context.
                Intrinsics.checkNotNullParameter(p4, "s4");
                VideoDownloadFragment vdf6 = vdf5.generalWebView;
                Context context4 = vdf6.getContext();
                // Even though p4 was already built, no load happens unless this second read
                // returns a Context.
                if (context4 != null) {
                    for (int i4 = 0; i4 < itemArray3.length; i4++) {
                        // p4 is inserted fourth, after the quoted value, so every literal that
                        // follows is shifted one position later than in mode 2. Template
                        // 2132017479 must expect this order, or formatting throws or binds the
                        // wrong values.
                        vdf6.loadUrlWithCookies(String.format(context4.getString(2132017479), p14, String.valueOf(i4), p34, p4, "'newspan'", "'button'", "'28px'", "'28px'", "'6px'", "'none'", "'none'", "'cover'", "'#00000000'", ErrorLogger.buildName(i4, "'button_'+", "+'_'+i"), "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'", "'click'", "'span'", "'newspan'"));
                    }
                }
                // Ends the switch whether or not any load ran; run() has nothing after the switch,
                // so break and return lead to the same result.
                break;
            }
        }
    }
}

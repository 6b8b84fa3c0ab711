/*
 * Supplies a fixed, ordered list of hex color strings to callers through RxJava. buildColors
 * assembles the list in memory. loadColors wraps that build in a lazy Single that runs it on the
 * io scheduler and delivers the result on the Android main thread. Nothing is kept between calls,
 * so every subscription builds a fresh list with the same contents.
 */
package catalog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;

public class ColorPalette {

    /**
     * Builds a new mutable ArrayList of 120 "#RRGGBB" strings on every call. The order of the add
     * calls below is the order callers receive, so inserting or moving an entry shifts the index
     * of every later color.
     */
    private List<String> buildColors() {
        List<String> colors = new ArrayList<>();
        colors.add("#FEFFFE");
        colors.add("#E6E5EB");
        colors.add("#D6D6D6");
        colors.add("#C2C2C2");
        colors.add("#ADADAD");
        colors.add("#999999");
        colors.add("#858585");
        colors.add("#707070");
        colors.add("#5C5C5C");
        colors.add("#474747");
        colors.add("#333333");
        colors.add("#000000");
        colors.add("#00374A");
        colors.add("#011D57");
        colors.add("#11053B");
        colors.add("#2E063D");
        colors.add("#3C071B");
        colors.add("#5C0701");
        colors.add("#5A1C00");
        colors.add("#583300");
        colors.add("#563D00");
        colors.add("#666100");
        colors.add("#4F5504");
        colors.add("#263E0F");
        colors.add("#004D65");
        colors.add("#012F7B");
        colors.add("#1A0A52");
        colors.add("#450D59");
        colors.add("#551029");
        colors.add("#831100");
        colors.add("#7B2900");
        colors.add("#7A4A00");
        colors.add("#785800");
        colors.add("#8D8602");
        colors.add("#6F760A");
        colors.add("#38571A");
        colors.add("#016E8F");
        colors.add("#0042A9");
        colors.add("#2C0977");
        colors.add("#61187C");
        colors.add("#791A3D");
        colors.add("#B51A00");
        colors.add("#AD3E00");
        colors.add("#A96800");
        colors.add("#A67B01");
        colors.add("#C4BC00");
        colors.add("#9BA50E");
        colors.add("#4E7A27");
        colors.add("#008CB4");
        colors.add("#0056D6");
        colors.add("#371A94");
        colors.add("#7A219E");
        colors.add("#99244F");
        colors.add("#E22400");
        colors.add("#DA5100");
        colors.add("#D38301");
        colors.add("#D19D01");
        colors.add("#F5EC00");
        colors.add("#C3D117");
        colors.add("#669D34");
        colors.add("#00A1D8");
        colors.add("#1181FF");
        colors.add("#4D22B2");
        colors.add("#982ABC");
        colors.add("#B92D5D");
        colors.add("#FF4015");
        colors.add("#FF6A00");
        colors.add("#FFAB01");
        colors.add("#FCC700");
        colors.add("#FEFB41");
        colors.add("#D9EC37");
        colors.add("#76BB40");
        colors.add("#01C7FC");
        colors.add("#3A87FD");
        colors.add("#5E30EB");
        colors.add("#BE38F3");
        colors.add("#E63B7A");
        colors.add("#FE6250");
        colors.add("#FE8648");
        colors.add("#FEB43F");
        colors.add("#FECB3E");
        colors.add("#FFF76B");
        colors.add("#E4EF65");
        colors.add("#96D35F");
        colors.add("#52D6FC");
        colors.add("#74A7FF");
        colors.add("#864FFD");
        colors.add("#D357FE");
        colors.add("#EE719E");
        colors.add("#FF8C82");
        colors.add("#FEA57D");
        colors.add("#FEC777");
        colors.add("#FED977");
        colors.add("#FFF994");
        colors.add("#EAF28F");
        colors.add("#B1DD8B");
        colors.add("#93E3FC");
        colors.add("#A7C6FF");
        colors.add("#B18CFE");
        colors.add("#E292FE");
        colors.add("#F4A4C0");
        colors.add("#FFB5AF");
        colors.add("#FFC5AB");
        colors.add("#FED9A8");
        colors.add("#FDE4A8");
        colors.add("#FFFBB9");
        colors.add("#F1F7B7");
        colors.add("#CDE8B5");
        colors.add("#CBF0FF");
        colors.add("#D2E2FE");
        colors.add("#D8C9FE");
        colors.add("#EFCAFE");
        colors.add("#F9D3E0");
        colors.add("#FFDAD8");
        colors.add("#FFE2D6");
        colors.add("#FEECD4");
        colors.add("#FEF1D5");
        colors.add("#FDFBDD");
        colors.add("#F6FADB");
        colors.add("#DEEED4");

        // Nothing is cached, so each caller owns its list and changes it makes never reach later
        // calls.
        return colors;
    }

    /**
     * Nothing runs until the returned Single is subscribed. Then buildColors runs on an io worker
     * thread and the list is emitted on the main thread, so subscribers can update views directly.
     * Each new subscription repeats the whole build rather than reusing an earlier result.
     */
    public Single<List<String>> loadColors() {
        return Single.fromCallable(this::buildColors)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

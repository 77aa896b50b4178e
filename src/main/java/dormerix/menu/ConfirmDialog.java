/*
 * A confirmation dialog whose title is the localized msg key: select shows confirmTarget, and back
 * marks the dialog for closing when a returnScreen is set. Each action works only when its button
 * widget (ok or back) exists and its target is non-null; otherwise it returns false, leaving the
 * event unhandled.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.system.Language;
import dormerix.system.Layout;
import dormerix.ui.Label;
import dormerix.ui.Screen;

public final class ConfirmDialog extends BaseScreen {
    private Screen confirmTarget = null;

    public ConfirmDialog(Screen confirmTarget, Screen returnScreen, String msg) {
        // Width leaves a dialogX margin on each side; for example, screenWidth 240 with dialogX 20
        // gives 200.
        super(Layout.dialogX, Layout.dialogY, App.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, true, 2, false, null);
        this.confirmTarget = confirmTarget;
        this.returnScreen = returnScreen;
        super.setTitle(new Label(App.localizer.get(Language.current, msg)));
    }

    public final boolean onBack() {
        if (findWidget(Screen.backButtonId) != null) {
            if (returnScreen != null) {
            	closeRequested = true;
            	return true;
        	}
        }
        return false;
    }

    public final boolean onSelect() {
        if (findWidget(Screen.okButtonId) != null) {
            if (confirmTarget != null) {
            	Screen.show(confirmTarget);
            	return true;
            }
        }
        return false;
    }
}

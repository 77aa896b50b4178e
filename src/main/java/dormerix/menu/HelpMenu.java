/*
 * Builds the help list with three entries (controls, game modes, credits) and turns a selected
 * index into a screen: 0 builds a text page on the fly, 1 shows HelpRaceMenu, and 2 shows a
 * CreditsScreen that returns here. The constructor itself ends with openPage(0), so creating the
 * menu already shows the controls page.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.system.Images;
import dormerix.system.Language;
import dormerix.system.Layout;
import dormerix.ui.Label;
import dormerix.ui.Screen;

public final class HelpMenu extends ListMenu {
	public HelpMenu() {
        addItem(App.localizer.get(Language.current, "TID_HELP_MENU_CONTROLS"));
        addItem(App.localizer.get(Language.current, "TID_HELP_MENU_GAME_MODES"));

        addItem(App.localizer.get(Language.current, "TID_CREDITS"));

        setIcons(Images.leftArrow, Images.rightArrow, Images.okIcon, Images.backIcon);

        setTitle(new Label(App.localizer.get(Language.current, "ID_HELP")));

        openPage(0);
    }

    /**
     * Indexes other than 0, 1 or 2 do nothing, so the menu stays on screen.
     */
    public final void openPage(int page) {
        if (page == 0) {
            BaseScreen screen = new BaseScreen(Layout.dialogX, Layout.dialogY, App.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, true, this);
            String title = "";
            String body = "";
            switch (page) {
            case 0:
                title = App.localizer.get(Language.current, "HELP_MENU_CONTROLS");
                break;
            }
            screen.setTitle(new Label(title));
            switch (page) {
            case 0:
                // Touch-screen devices get their own controls text key.
                body = App.localizer.get(Language.current, App.touchScreen ? "TID_HELP_CONTROLS_TS" : "TID_HELP_CONTROLS");
                break;
            }
            screen.setIcons(null, null, Images.okIcon, Images.backIcon);
            screen.reset();
            screen.setText(body, "+");
            Screen.show(screen);
        } else if (page == 1) {
            Screen.show(new HelpRaceMenu());
        } else if (page == 2) {
        	CreditsScreen credits = new CreditsScreen();
        	credits.setReturnScreen(this);
        	Screen.show(credits);
        }
    }

    public final boolean onBack() {
    	// The back target depends on App.state: 3 leads to PauseMenu and any other value to
    	// MainMenu(0); the method always reports the event as handled.
    	if (App.state != 3)
    		Screen.show(new MainMenu(0));
    	else
    		Screen.show(new PauseMenu());
        return true;
    }

    public final boolean onSelect() {
        // selectedIndex follows the order of the addItem calls, so entry 1 (game modes) opens
        // HelpRaceMenu and entry 2 opens credits.
        openPage(selectedIndex);
        return true;
    }
}

/*
 * A second-level help list with free race and tournament entries. Selecting one builds a fresh
 * BaseScreen whose title and body come from the matching localization keys, then shows it. Back
 * leads to HelpMenu when App.state is 3 and to MainMenu(0) otherwise.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.system.Images;
import dormerix.system.Language;
import dormerix.system.Layout;
import dormerix.ui.Label;
import dormerix.ui.Screen;

public final class HelpRaceMenu extends ListMenu {
	public HelpRaceMenu() {
		addItem(App.localizer.get(Language.current, "TID_HELP_FREE_RACE"));
		addItem(App.localizer.get(Language.current, "TID_HELP_TOURNAMENT"));
        setIcons(Images.leftArrow, Images.rightArrow, Images.okIcon, Images.backIcon);
		// Outside state 3 the list gets no title.
		if (App.state == 3)
			setTitle(new Label(App.localizer.get(Language.current, "ID_HELP")));
	}
	
	/**
	 * For any page other than 0 or 1, the screen is still shown, with no title and an empty body.
	 */
	public final void openPage(int page) {
		BaseScreen screen = new BaseScreen(Layout.dialogX, Layout.dialogY, App.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, true, this);
        String body = "";
        switch (page) {
        case 0:
        	screen.setTitle(new Label(App.localizer.get(Language.current, "TID_HELP_FREE_RACE")));
            break;
        case 1:
        	screen.setTitle(new Label(App.localizer.get(Language.current, "TID_HELP_TOURNAMENT")));
            break;
        }
        switch (page) {
        case 0:
        	body = App.localizer.get(Language.current, "TID_HELP_TEXT_FREE_RACE");
            break;
        case 1:
        	body = App.localizer.get(Language.current, "TID_HELP_TEXT_TOURNAMENT");
            break;
        }
        screen.setIcons(null, null, Images.okIcon, Images.backIcon);
        screen.reset();
        screen.setText(body, "+");
        Screen.show(screen);
	}

    public final boolean onBack() {
    	// Unlike HelpMenu.onBack, state 3 leads to HelpMenu rather than PauseMenu.
    	if (App.state == 3)
    		Screen.show(new HelpMenu());
    	else
        	Screen.show(new MainMenu(0));
        return true;
    }

    public final boolean onSelect() {
        openPage(selectedIndex);
        return true;
    }
}

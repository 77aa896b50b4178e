/*
 * Provides a static helper that wraps a ConfirmDialog around a localized hint text picked by index
 * from hintIds. It is also a passive screen that draws its lines centred near the bottom. The
 * screen ignores back and select by returning false. It turns pointer presses into up or down
 * flags in KeyState, depending on which side of a fixed line the press lands, and clears those
 * flags on any other pointer event.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.core.Font;
import dormerix.core.PointerEvent;
import dormerix.input.KeyState;
import dormerix.system.Images;
import dormerix.system.Language;
import dormerix.ui.Dialog;
import dormerix.ui.Screen;

public final class HintScreen extends CustomScreen {
	/**
	 * These values index hintIds when passed as hint to showDialog: 5 is the single race hint, 6
	 * the time attack hint.
	 */
	public static int HINT_SINGLE_RACE = 5;
	public static int HINT_TIME_ATTACK = 6;

	/**
	 * Order matters: showDialog indexes this array by position, so the ids must stay at positions
	 * 5 and 6 for HINT_SINGLE_RACE and HINT_TIME_ATTACK to keep working.
	 */
	private static String[] hintIds = {
        "ID_HINT_HOTSEAT",
        "ID_HINT_ENTER_CHAMPIONSHIPS",
        "ID_HINT_ENTER_CAREER_SCREEN",
        "ID_HINT_ENTER_GARAGE",
        "ID_HINT_MULTIPLAYER",
        "ID_HINT_ENTER_SINGLE_RACE",
        "ID_HINT_ENTER_TIME_ATTACK",
        "ID_HINT_LOCAL_RESULTS",
        "ID_HINT_WORLD_RESULTS",
        "ID_HINT_ENTER_SYNCHRONIZATION",
        "ID_HINT_END_OF_CHAMPIONSHIPS",
        "ID_GAME_OVER",
        "ID_HINT_START_LEAGUE1",
        "ID_HINT_START_LEAGUE2",
        "ID_HINT_START_LEAGUE3",
        "ID_HINT_PROMOTED_TO_NEXT_LEAGUE1",
        "ID_HINT_PROMOTED_TO_NEXT_LEAGUE2",
        "ID_HINT_FAILED_TO_PROMOTE",
        "ID_HINT_PROMOTED_TO_NEXT_LEAGUE1B",
        "ID_HINT_PROMOTED_TO_NEXT_LEAGUE2B",
        "ID_HINT_FAILED_CHAMPIONSHIPS",
        "ID_HINT_GOLD_IN_CHAMPIONSHIPS",
        "ID_HINT_NOT_IN_DEMO",
        "ID_HINT_QUALIFICATIONS",
        "ID_HINT_SPONSORED_KART1",
        "ID_HINT_SPONSORED_KART2",
        "ID_HINT_SILVER_IN_CHAMPIONSHIPS",
        "ID_HINT_BRONZE_IN_CHAMPIONSHIPS",
        "ID_HINT_NO_TROPHY_IN_CHAMPIONSHIPS",
        "ID_HINT_WATCH_YOUR_TYRES",
        "ID_HINT_WATCH_YOUR_DAMAGES",
        "ID_HINT_YOU_DESTROYED_CAR",
        "ID_HINT_YOUR_TYRES_EXPLODED"
	};

	/**
	 * hint must be a valid index into hintIds; the dialog message comes from that hint, while msg
	 * is used as the localization key of the title.
	 */
	public static void showDialog(Screen confirmTarget, Screen returnScreen, int hint, String msg) {
		Dialog dialog = new ConfirmDialog(confirmTarget, returnScreen, msg);
		dialog.setIcons(Images.leftArrow, Images.rightArrow, Images.okIcon, Images.backIcon);
		dialog.reset();
		dialog.setScrollable(false);
		// The array has 33 entries, so a hint outside 0 to 32 throws
		// ArrayIndexOutOfBoundsException before anything is shown.
		dialog.setMessage(App.localizer.get(Language.current, hintIds[hint]));
		Screen.show(dialog);
	}

	public final void draw() {
        int x = App.screenWidth >> 1;
        int y = App.screenHeight - 32 - 42;
        Font font = App.getFont(2);
        int lineHeight = font.getHeight();

        // Moving y up by half the block height centres the lines on screenHeight - 74; for
        // example, 3 lines of height 12 start 18 above that point.
        y -= ((lineHeight * lines.size())>>1);

        for (int i = 0; i < lines.size(); i++) {
        	// Each line is placed one lineHeight below the previous one, at the horizontal centre.
        	font.drawString((String)lines.elementAt(i), x, y + i*lineHeight, 3);
        }
    }

	public final boolean onBack() {
		return false;
	}

	public final boolean onSelect() {
		return false;
	}

	public final void setIndex(int idx) {
		super.setIndex(idx);
	}

    public final void reset() {
        // Only the scroll state is rewound; the stored lines are kept.
        offsetY = 0;
        viewHeight = defaultViewHeight;
    }

    public final boolean handlePointer(PointerEvent event) {
        // The parent handler runs first; this method then always reports the event as handled.
        super.handlePointer(event);

        if (event.type == 1) {
            int y = event.y;
            // The threshold lies midway between screenHeight and screenHeight - 117; with
            // screenHeight 320 it is (320 + 203) / 2 = 261, so y 260 sets up and y 261 sets down.
            if (y < (App.screenHeight + App.screenHeight-32-85) / 2)
            	KeyState.upPressed = true;
            else
            	KeyState.downPressed = true;
        } else {
        	// Any event type other than 1 clears all four direction flags, so a flag set on press
        	// stays set until such an event arrives.
        	KeyState.rightPressed = false;
        	KeyState.leftPressed = false;
        	KeyState.downPressed = false;
        	KeyState.upPressed = false;
        }

        return true;
    }
}

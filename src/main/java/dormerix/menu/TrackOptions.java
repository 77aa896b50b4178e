/*
 * Read-only info screen for Championship.eventIndex; back leads to EventSelect.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.Championship;
import dormerix.track.RaceGame;
import dormerix.ui.Label;
import dormerix.ui.Screen;

/** The event's name, its best score and the award times of its track. */
public final class TrackOptions extends ListMenu
{
  public TrackOptions()
  {
    int event = Championship.eventIndex;
    // Events come in groups of three, and the track is the group's first index plus positions for
    // the event. For example, event 7 with positions[7] = 2 gives 6 + 2 = 8.
    int track = (event / 3) * 3 + RaceGame.positions[event];
    setTitle(new Label(Game.texts.get(Options.language, "TID_EVENT_NAME_" + Championship.eventKey(event))));
    addItem(Game.texts.get(Options.language, "ID_BEST_SCORE") + " " + Championship.bestScore());
    // formatTime shows minutes, seconds and hundredths, so 83450 ms reads 01:23:45.
    addItem(Game.texts.get(Options.language, "ID_AWARD_GOLD") + " " + TextRenderer.formatTime(RaceGame.goldTimes[track]));
    addItem(Game.texts.get(Options.language, "ID_AWARD_SILVER") + " " + TextRenderer.formatTime(RaceGame.silverTimes[track]));
    addItem(Game.texts.get(Options.language, "ID_AWARD_BRONZE") + " " + TextRenderer.formatTime(RaceGame.bronzeTimes[track]));
    // Only the right soft-key image is set.
    setKeyImages(null, Resources.rightSoftKey, null, null);
  }

  public final boolean onBack()
  {
    Screen.show(new EventSelect());
    return true;
  }
}

/*
 * Drag result: win or loss by place, the player's time and the time of car 1. The rival's time
 * shows as dashes while it has not finished.
 */
package dormerix.results;

import dormerix.engine.TextRenderer;
import dormerix.track.Car;
import dormerix.track.RaceGame;

/** The player's time against the rival's. */
public final class DragResultScreen extends RaceResultScreen
{
  public DragResultScreen()
  {
    super("GAME_TYPE_DRAG_RACE");
    Car rival = RaceGame.engine.getCar(1);
    addItem(text(RaceGame.engine.getPlace() == 1 ? "ID_WIN" : "ID_LOSE"));
    addItem(text("ID_TIME") + " " + TextRenderer.formatTime(RaceGame.engine.getCar(0).getRaceTime()));
    addItem(text("ID_RIVAL_TIME") + " " + (rival.finished ? TextRenderer.formatTime(rival.getRaceTime()) : "--:--:--"));
  }
}

package dormerix;

import static java.awt.event.KeyEvent.*;

import dormerix.engine.Game;
import dormerix.track.Physics;
import dormerix.track.RaceGame;
import dormerix.ui.Screen;
import dormerix.ui.Widget;

/** Drives the game as a player would: keys and taps through Game's dispatch, frames through its loop. */
final class Play
{
  /** Starts the game headless and lets the splash time out onto the hub. */
  static void start()
  {
    // A tick just past 3000 ends the splash, so the hub is showing when each test begins.
    Game.init();
    Game.tick(3001);
  }

  static Screen screen()
  {
    return Screen.current;
  }

  /**
   * A full keystroke: press and release go through dispatch, then one frame is drawn.
   */
  static void key(int code)
  {
    Game.keyPressed(code);
    Game.keyReleased(code);
    Game.render();
  }

  static void keys(int code, int times)
  {
    for (int i = 0; i < times; i++)
      key(code);
  }

  static void tap(int widgetId)
  {
    Widget w = screen().findWidget(widgetId);
    // Down (1) then up (0) one pixel inside the widget's corner, so the point falls within its
    // bounds.
    Game.pointer(1, w.x + 1, w.y + 1);
    Game.pointer(0, w.x + 1, w.y + 1);
    Game.render();
  }

  /** Shows RaceSetup for the variant and runs the loop until the race is on. */
  static void setUpRace(int mode, int tier, int variant)
  {
    RaceGame.mode = mode;
    RaceGame.tier = tier;
    RaceGame.variant = variant;
    Screen.show(new dormerix.menu.RaceSetup());
    // One short tick lets RaceSetup run and close; callers expect no screen afterwards.
    Game.tick(33);
  }

  /** Holds gas (shifting in a drag race, steering back to the middle when asked) until a screen shows. */
  static void drive(boolean steer)
  {
    Game.keyPressed(VK_UP);
    // The 6000-tick cap ends a race that never finishes instead of hanging the test.
    for (int i = 0; i < 6000 && screen() == null; i++)
    {
      long lateral = RaceGame.engine.getController().lateral;
      // Steers back only past a quarter of the road on either side; otherwise releases, so no key
      // stays held.
      hold(VK_LEFT, steer && lateral > Physics.ROAD / 4);
      hold(VK_RIGHT, steer && lateral < -Physics.ROAD / 4);
      if (RaceGame.engine.getController().canShiftUp())
        key(VK_SPACE);
      Game.tick(100);
      // Drawing every 100th tick still exercises rendering without drawing each frame.
      if (i % 100 == 0)
        Game.render();
    }
    Game.keyReleased(VK_UP);
  }

  static void hold(int code, boolean down)
  {
    if (down)
      Game.keyPressed(code);
    else
      Game.keyReleased(code);
  }
}

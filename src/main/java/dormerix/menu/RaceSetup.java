/*
 * Bridges the menus and a running race in a single tick.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.system.Options;
import dormerix.track.RaceGame;
import dormerix.ui.Screen;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Shows a loading text, then on its first tick loads the track and starts the race. */
public final class RaceSetup extends Screen
{
  public final void draw()
  {
    // Anchor 3 centres the text both ways on the screen's middle; font 0 is bold 12.
    TextRenderer.drawText(Game.texts.get(Options.language, "TID_LOADING"), Game.width / 2, Game.height / 2, 3, 0);
  }

  public final void onTick(int ms)
  {
    RaceGame.applyScale();
    try (DataInputStream dis = new DataInputStream(RaceSetup.class.getResourceAsStream("/tracks.dat")))
    {
      RaceGame.initView(dis);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
    RaceGame.startRace();
    // gameState 2 with no screen hands tick, render and input to the race. Because the screen is
    // gone after this, onTick runs once.
    Game.gameState = 2;
    Game.state = 0;
    Screen.show(null);
  }
}

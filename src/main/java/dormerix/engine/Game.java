/*
 * Holds the program's shared state and drives it. init loads texts, the frame image, fonts and
 * images, then shows the splash screen. main opens a window and queues AWT key and mouse events.
 * Each pass of its loop replays that queue, calls tick with the elapsed milliseconds, renders into
 * the frame under its lock and repaints. Input and ticks go to Screen.current when one is shown
 * and to the race when gameState is 2; after a screen handles something, a requested close shows
 * its return screen. init must run before any Font or screen is built, since both read Painter.g
 * and the texts.
 */
package dormerix.engine;

import dormerix.core.Font;
import dormerix.core.PointerEvent;
import dormerix.graphics.Painter;
import dormerix.input.KeyState;
import dormerix.menu.Championships;
import dormerix.menu.PauseMenu;
import dormerix.menu.SplashScreen;
import dormerix.system.Language;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.system.Settings;
import dormerix.track.RaceGame;
import dormerix.track.TouchControls;
import dormerix.ui.Screen;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.ConcurrentLinkedQueue;
import javax.swing.JFrame;
import javax.swing.JPanel;

/** The application: its statics, the main loop, input dispatch and the start. */
public class Game
{
  /**
   * width and height size the frame and the window; screenWidth splits the touch zones in pointer.
   */
  public static int width = 240, height = 320;
  public static int screenWidth = 240, screenHeight = 320;
  public static TextLoader texts;
  /**
   * reloadTexts sets this to the same table as texts.
   */
  public static TextLoader localizer;
  public static String versionId = "1.0";
  public static Font font;
  /** 2 while a race runs, 3 when its result is shown. */
  public static int gameState = 0;
  /** 3 while the race is paused. */
  public static int state = 0;
  public static boolean touchScreen = false;
  /**
   * All drawing lands on this off-screen image. main locks it while rendering and paintComponent
   * locks it while copying, so the panel does not copy a frame in the middle of render.
   */
  public static BufferedImage frame;
  /**
   * getFont indexes this array: 0 is bold 12, 1 is plain 10 and 2 is bold 16. init fills it.
   */
  private static Font[] fonts;

  public static Font getFont(int i)
  {
    return fonts[i];
  }

  public static long currentTime()
  {
    return System.currentTimeMillis();
  }

  /**
   * These read only KeyState, which hold updates from the arrow actions.
   */
  public static boolean isGasPressed() { return KeyState.upPressed; }
  public static boolean isBrakePressed() { return KeyState.downPressed; }
  public static boolean isLeftPressed() { return KeyState.leftPressed; }
  public static boolean isRightPressed() { return KeyState.rightPressed; }

  public static void startGame()
  {
    Screen.show(new Championships());
  }

  /**
   * Run this after any change to Options.language. It rereads the whole table and copies the
   * language into Language and Settings.
   */
  public static void reloadTexts()
  {
    texts = TextLoader.load("/gameTexts.EEE", Options.language);
    localizer = texts;
    Language.current = Options.language;
    Settings.language = Options.language;
  }

  /** Loads texts and images into an off-screen frame and shows the splash; no window is needed. */
  public static void init()
  {
    Options.language = 0;
    reloadTexts();
    frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    // The fonts built next need Painter.g for their metrics, so it is set first.
    Painter.g = frame.createGraphics();
    fonts = new Font[] { new Font(java.awt.Font.BOLD, 12), new Font(java.awt.Font.PLAIN, 10), new Font(java.awt.Font.BOLD, 16) };
    font = fonts[0];
    Resources.load();
    gameState = 0;
    state = 0;
    Screen.show(new SplashScreen());
  }

  /** One step of the loop: the shown screen, or the race when no screen is shown. */
  public static void tick(int ms)
  {
    Screen s = Screen.current;
    if (s != null)
    {
      // frameCount is raised before onTick, so onTick sees the current tick already counted.
      s.frameCount++;
      s.onTick(ms);
      // close checks the same screen s that was ticked; if onTick has already shown another
      // screen, the close request is left alone.
      close(s);
    }
    else if (gameState == 2)
      RaceGame.update(ms);
  }

  public static void render()
  {
    Screen s = Screen.current;
    if (s != null)
      s.paint();
    else if (gameState == 2)
    {
      RaceGame.engine.draw();
      RaceGame.drawHud();
    }
  }

  private static void close(Screen s)
  {
    // Both tests matter. A screen that asked to close but was already replaced is not acted on,
    // and clearing the flag stops a later show of the same object from closing it at once.
    if (s.closeRequested && Screen.current == s)
    {
      s.closeRequested = false;
      Screen.show(s.returnScreen);
    }
  }

  /**
   * Maps AWT key codes to KeyEvent actions, where 0 means ignore the key. For example, Escape and
   * F2 both give BACK (7).
   */
  private static int action(int code)
  {
    switch (code)
    {
      case java.awt.event.KeyEvent.VK_ENTER: case java.awt.event.KeyEvent.VK_SPACE: return KeyEvent.FIRE;
      case java.awt.event.KeyEvent.VK_UP: return KeyEvent.UP;
      case java.awt.event.KeyEvent.VK_DOWN: return KeyEvent.DOWN;
      case java.awt.event.KeyEvent.VK_LEFT: return KeyEvent.LEFT;
      case java.awt.event.KeyEvent.VK_RIGHT: return KeyEvent.RIGHT;
      case java.awt.event.KeyEvent.VK_F1: return KeyEvent.OK;
      case java.awt.event.KeyEvent.VK_ESCAPE: case java.awt.event.KeyEvent.VK_F2: return KeyEvent.BACK;
    }
    return 0;
  }

  /**
   * Only the four arrow actions change KeyState; FIRE, OK and BACK leave it untouched.
   */
  private static void hold(int action, boolean down)
  {
    if (action == KeyEvent.UP) KeyState.upPressed = down;
    if (action == KeyEvent.DOWN) KeyState.downPressed = down;
    if (action == KeyEvent.LEFT) KeyState.leftPressed = down;
    if (action == KeyEvent.RIGHT) KeyState.rightPressed = down;
  }

  /** Takes an AWT key code. */
  public static void keyPressed(int code)
  {
    int action = action(code);
    // Unmapped keys reach neither the held state nor any screen.
    if (action == 0)
      return;
    // The held state is set before dispatch, so it updates even when a screen takes the key.
    hold(action, true);
    Screen s = Screen.current;
    if (s != null)
    {
      s.onKeyEvent(new KeyEvent(action));
      close(s);
    }
    else if (gameState == 2)
    {
      // With no screen shown during a race, BACK pauses: state becomes 3 and PauseMenu is shown,
      // which also stops tick from updating the race.
      if (action == KeyEvent.BACK)
      {
        state = 3;
        Screen.show(new PauseMenu());
      }
      else if (action == KeyEvent.FIRE && RaceGame.variant == 1)
        RaceGame.engine.getController().shiftUp();
    }
  }

  public static void keyReleased(int code)
  {
    // Releases only update the held state and never reach screens; an unmapped code maps to 0 and
    // changes nothing.
    hold(action(code), false);
  }

  /** type: 1 press, 0 release, 2 drag. */
  public static void pointer(int type, int x, int y)
  {
    // Once any pointer input arrives this stays true; nothing shown clears it.
    touchScreen = true;
    Screen s = Screen.current;
    if (s != null)
    {
      s.onPointerEvent(new PointerEvent(type, x, y));
      close(s);
    }
    else if (gameState == 2)
    {
      // Drag counts as down, while a release clears all three flags. The zones are thirds of
      // screenWidth: at 240, x < 80 steers left, x >= 160 steers right and the middle band is gas.
      boolean down = type != 0;
      TouchControls.leftPressed = down && x < screenWidth / 3;
      TouchControls.rightPressed = down && x >= 2 * screenWidth / 3;
      TouchControls.gasPressed = down && !TouchControls.leftPressed && !TouchControls.rightPressed;
    }
  }

  public static void main(String[] args) throws InterruptedException
  {
    init();
    // AWT listeners run on the event thread and only queue work here; the loop below runs it, so
    // game code runs on the loop thread.
    ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();
    JPanel panel = new JPanel()
    {
      protected void paintComponent(Graphics g)
      {
        synchronized (frame)
        {
          g.drawImage(frame, 0, 0, null);
        }
      }
    };
    panel.setPreferredSize(new Dimension(width, height));
    panel.setFocusable(true);
    // Lets Tab reach the key listener instead of moving focus.
    panel.setFocusTraversalKeysEnabled(false);
    panel.addKeyListener(new KeyAdapter()
    {
      // Each lambda captures the event object, and its key code is read when the loop runs it.
      public void keyPressed(java.awt.event.KeyEvent e) { events.add(() -> Game.keyPressed(e.getKeyCode())); }
      public void keyReleased(java.awt.event.KeyEvent e) { events.add(() -> Game.keyReleased(e.getKeyCode())); }
    });
    MouseAdapter mouse = new MouseAdapter()
    {
      public void mousePressed(MouseEvent e) { events.add(() -> pointer(1, e.getX(), e.getY())); }
      public void mouseReleased(MouseEvent e) { events.add(() -> pointer(0, e.getX(), e.getY())); }
      public void mouseDragged(MouseEvent e) { events.add(() -> pointer(2, e.getX(), e.getY())); }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
    JFrame window = new JFrame("dormerix");
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    window.setResizable(false);
    window.add(panel);
    window.pack();
    window.setVisible(true);
    panel.requestFocusInWindow();
    long last = System.currentTimeMillis();
    while (true)
    {
      // Every queued input runs before this pass's tick, in arrival order.
      for (Runnable event; (event = events.poll()) != null; )
        event.run();
      long now = System.currentTimeMillis();
      tick((int) (now - last));
      last = now;
      // render draws under the same lock that paintComponent takes.
      synchronized (frame)
      {
        render();
      }
      // repaint only schedules a paint on the event thread.
      panel.repaint();
      // Passes are about 33 ms apart plus their own work, so tick usually gets a bit more than 33.
      Thread.sleep(33);
    }
  }
}

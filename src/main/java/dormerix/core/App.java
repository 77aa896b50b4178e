/*
 * Names the application as a Game and adds nothing of its own.
 */
package dormerix.core;

import dormerix.engine.Game;

public class App extends Game {}

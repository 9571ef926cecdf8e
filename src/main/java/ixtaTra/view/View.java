package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.DisplayMode;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JFrame;

import ixtaTra.controller.ApplicationController;
import ixtaTra.state.State;

/**
 * The gui will always run in fullscreen mode
*/
public class View {

    // The frame is painted only through its own buffer strategy (setFullScreen). Swing's
    // per-window buffer on the same frame races with it and can fail the start.
    static {
        System.setProperty("swing.bufferPerWindow", "false");
    }

    /**
     * Input from performKeyTest and performHitTest is routed to the top dialog if one is open,
     * otherwise to the current state.
     */
    protected ApplicationController controller; // the controller which is responsible for this view/ user input
    private boolean isFinishedInit = false; // does the view already finished to init?
    private final GraphicsEnvironment graphicEnvironment; // the fullscreenmanager
    private final GraphicsDevice currentGraphicsDevice; // the current graphics driver and/or current used fullscreen device
    private final DisplayMode[] supportedDisplayModes; // the maximum of supported DisplayModes (screen resolutions)
    private BufferStrategy bufferStrategy; // a hinted flipping strategy for hardwarebased double buffer
    /**
     * Two buffers give double buffering: draw renders into the back buffer, then show() flips it
     * to the screen.
     */
    private int numBuffers = 2;
    private final Toolkit toolkit; // the window toolkit to get the native components
    private DisplayMode currentDisplayMode;
    public final boolean isFullScreenSupported;
    // dimensions of current DisplayMode
    private int screenWidth;
    private int screenHeight;
    // variables for drawing updates
    private boolean renderInProgress = false;
    // settings for FPS
    private boolean SHOW_FPS = false;
    private int cFrames, fps;
    private long firstFrame = 0;
    private long currentFrame = 0;
    private long nextFrameNotBefore = 0;
    /**
     * Minimum gap between frames: 1000 / 40 = 25 ms. draw adds it to the time after a frame is
     * shown, so a render of 10 ms gives one frame about every 35 ms.
     */
    private long delayBetweenFrames = 1000 / 40; // 40 frames/sec
    // Buffer
    private Graphics2D gBuffer = null;
    // Accessible Standard Fonts
    public final Font fontStandard = new Font("SansSerif", Font.PLAIN, 14);
    /**
     * Stays null if the font can neither be found nor registered. Callers then use fontStandard.
     */
    public Font fontStyled = null;
    // enqueued dialogs & view
    private State currentState;
    /**
     * The single dialog that is drawn and receives input. Further dialogs wait in dialogList in
     * the order they were shown.
     */
    private FullScreenDisplayContainer dialog = null;
    private ArrayList<FullScreenDisplayContainer> dialogList = new ArrayList<FullScreenDisplayContainer>();
    // logger
    protected Logger logger = Logger.getLogger(ApplicationController.class.getName());
    // Player
    private HashMap<Integer, BufferedImage> mapPlayerImages = new HashMap<Integer, BufferedImage>(); // a preloaded set of images from the default given 
    /**
     * The ARGB ints stored here are also the keys of mapPlayerImages. This links a player colour
     * to its avatar.
     */
    private HashMap<String, Integer> mapColors = new HashMap<String, Integer>(); // colors for the given standardColors (only as Integer (ARGB))

    public View(ApplicationController appController) {
        logger.entering(getClass().getName(), "View", appController);
        // registering the controller
        controller = appController;
        // creating the toolkit
        toolkit = Toolkit.getDefaultToolkit();
        // getting the graphics environment
        graphicEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // getting the default graphics driver and create the display modes
        currentGraphicsDevice = graphicEnvironment.getDefaultScreenDevice();
        supportedDisplayModes = currentGraphicsDevice.getDisplayModes();
        currentDisplayMode = currentGraphicsDevice.getDisplayMode();
        isFullScreenSupported = currentGraphicsDevice.isFullScreenSupported();
        // no DisplayMode set/initialized
        screenWidth = 0;
        screenHeight = 0;
        // setting styled Fonts
        if (!isFontAvailable(controller.getResourceController().getResourceString("dialog.fontName"))) {
            try {
                Font newFont = controller.getResourceController().getResourceFont("dialog.fontFile");
                if (registerFont(newFont)) {
                    fontStyled = new Font(controller.getResourceController().getResourceString("dialog.fontName"), Font.PLAIN, 20);
                } else {
                    logger.warning("Could not register Font (" + controller.getResourceController().getResourceString("dialog.fontName") + ")");
                }
            } catch (Exception ex) {
                this.fontStyled = null;
                logger.warning(getClass().getName() + ": " + ex.toString());
            }
        } else {
            this.fontStyled = new Font(controller.getResourceController().getResourceString("dialog.fontName"), Font.PLAIN, 20);
        }
        logger.exiting(getClass().getName(), "View");
    }

    /**
     * Is there a Dialog?
     *
     * @return true if an Dialog is opened
     */
    public boolean hasDialog() {
        logger.entering(getClass().getName(), "hasDialog");
        boolean hasDialog = (this.dialog != null);
        logger.exiting(getClass().getName(), "hasDialog", hasDialog);
        return hasDialog;
    }

    /**
     * Getting the Screen´s width
     *
     * @return width
     */
    public int getScreenWidth() {
        logger.entering(getClass().getName(), "getScreenWidth");
        logger.exiting(getClass().getName(), "getScreenWidth", screenWidth);
        return screenWidth;
    }

    /**
     * Getting the Screen´s height
     *
     * @return height
     */
    public int getScreenHeight() {
        logger.entering(getClass().getName(), "getScreenHeight");
        logger.exiting(getClass().getName(), "getScreenHeight", screenHeight);
        return screenHeight;
    }

    /**
     * Must run before getPlayerImage, because the colour and image maps stay empty until then.
     * Resetting firstFrame to 0 makes the next draw start a fresh timing and FPS window.
     */
    public void init(DisplayMode dm) {
        logger.entering(getClass().getName(), "init", dm);
        // Variablen zurücksetzen
        this.cFrames = 0;
        this.fps = 0;
        this.firstFrame = 0;
        // setting the last screenheight/screenwidth for coordinate and sprite calculation
        this.screenWidth = dm.getWidth();
        this.screenHeight = dm.getHeight();
        // add colors and avatars
        mapColors.put("blau", (new Color(10, 54, 154)).getRGB());
        mapColors.put("gelb", (new Color(235, 206, 13)).getRGB());
        mapColors.put("gruen", (new Color(16, 141, 7)).getRGB());
        mapColors.put("rot", (new Color(231, 26, 26)).getRGB());
        mapColors.put("lila", (new Color(113, 13, 198)).getRGB());
        mapColors.put("orange", (new Color(244, 118, 6)).getRGB());
        Iterator<Map.Entry<String, Integer>> colorIterator = mapColors.entrySet().iterator();
        while (colorIterator.hasNext()) {
            Map.Entry<String, Integer> colorEntry = colorIterator.next();
            // Images are keyed by the ARGB value, not by the colour name, so lookups by Color or
            // int find them.
            mapPlayerImages.put(colorEntry.getValue(), controller.getResourceController().getResourceBufferedImage("gui.status.spieler." + colorEntry.getKey()));
        }
        // init finished
        this.isFinishedInit = true;
        logger.exiting(getClass().getName(), "init");
    }

    /**
     * Returns the live map, so changes made by the caller also change later image lookups.
     */
    public HashMap<String, Integer> getColorMap() {
        return mapColors;
    }

    public void updateState() {
        logger.entering(getClass().getName(), "updateState");
        this.currentState = controller.getCurrentState();
        logger.exiting(getClass().getName(), "updateState");
    }

    /**
     * Get object.propety finished init
     *
     * @return true == the view finished to init; otherwise false
     */
    public boolean getFinishedInit() {
        logger.entering(getClass().getName(), "getFinishedInit");
        logger.exiting(getClass().getName(), "getFinishedInit", this.isFinishedInit);
        return this.isFinishedInit;
    }

    /**
     * If not set in constructor this method could be used for register a new
     * controller to the view
     *
     * @param icontroller the new controller
     */
    public void registerController(ApplicationController icontroller) {
        logger.entering(getClass().getName(), "registerController", icontroller);
        controller = icontroller;
        logger.exiting(getClass().getName(), "registerController");
    }

    /**
     * Get the current DisplayMode
     *
     * @return current DisplayMode
     */
    public DisplayMode getCurrentDisplayMode() {
        logger.entering(getClass().getName(), "getCurrentDisplayMode");
        logger.exiting(getClass().getName(), "getCurrentDisplayMode", this.currentDisplayMode);
        return this.currentDisplayMode;
    }

    /**
     * get a preferred DisplayMode by given set of settings
     *
     * @param width screen width
     * @param height screen height
     * @param refresh screen auto refresh rate
     *
     * @return a preferred DisplayMode
     */
    public DisplayMode getPreferredDisplayMode(int width, int height, int refresh) {
        // Returns the first mode in device order with exactly this width and height and at least
        // this refresh rate. Returns null if none of the filtered modes fits.
        logger.entering(getClass().getName(), "getPreferredDisplayMode", new Object[]{width, height, refresh});
        DisplayMode pdm = null;
        // A list of all supported DisplayModes
        ArrayList<DisplayMode> alDM;
        // Getting supported and compatible displayModes
        alDM = this.getSupportedDisplayModes();
        for (int i = 0; i < alDM.size(); i++) {
            DisplayMode dm = alDM.get(i);
            if (dm.getWidth() == width && dm.getHeight() == height && dm.getRefreshRate() >= refresh) {
                pdm = dm;
                break;
            }
        }
        logger.exiting(getClass().getName(), "getPrefferedDisplayMode", pdm);
        return pdm;
    }

    /**
     * Get all compatible and supported DisplayModes
     *
     * @return list of supported DisplayModes
     */
    public ArrayList<DisplayMode> getSupportedDisplayModes() {
        logger.entering(getClass().getName(), "getSupportedDisplayModes");
        ArrayList<DisplayMode> modes = new ArrayList<DisplayMode>();
        // A mode is kept if it has a bit depth of at least 24 or a negative one (several depths),
        // is at least 1024x768, and its refresh rate is not below the current mode's.
        modes = filterDisplayModes(supportedDisplayModes, new DisplayModeFilter() {
            @Override
            public boolean filter(DisplayMode mode) {
                logger.exiting(getClass().getName(), "getSupportedDisplayMode",
                        (((mode.getBitDepth() < 0 || mode.getBitDepth() >= 24) && mode.getWidth() >= 1024 && mode.getHeight() >= 768 && mode.getRefreshRate() >= currentDisplayMode.getRefreshRate())));
                if ((mode.getBitDepth() < 0 || mode.getBitDepth() >= 24) && mode.getWidth() >= 1024 && mode.getHeight() >= 768 && mode.getRefreshRate() >= currentDisplayMode.getRefreshRate()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        logger.exiting(getClass().getName(), "getSupportedDisplayModes", modes);
        return modes;
    }

    /**
     * Filter given DisplayModes by a given set of requirements (filter)
     *
     * @param modes list of DisplayModes to filter
     * @param filter a requirement of filtering
     *
     * @return list of all filtered DisplayModes
     *
     * @see interface DisplayModeFilter
     */
    private ArrayList<DisplayMode> filterDisplayModes(DisplayMode modes[], DisplayModeFilter filter) {
        // Keeps the order of the given array. An empty array gives an empty list.
        logger.entering(getClass().getName(), "filterDisplayModes", new Object[]{modes, filter});
        ArrayList<DisplayMode> res = new ArrayList<DisplayMode>();
        for (int i = 0; i < modes.length; i++) {
            DisplayMode mode = modes[i];
            if (filter.filter(mode)) {
                res.add(mode);
            }
        }
        logger.exiting(getClass().getName(), "filterDisplayModes", res);
        return res;
    }

    /**
     * Sets the current GraphicsDevice´s DisplayMode if set up in full screen
     * mode
     *
     * @param dm the DisplayMode to set to
     */
    public void setDisplayMode(DisplayMode dm) {
        // Does nothing for null or when the device cannot change modes. setFullScreen must have
        // run first, because the size is applied to the full-screen window.
        logger.entering(getClass().getName(), "setDisplayMode", dm);
        if (dm != null && this.currentGraphicsDevice.isDisplayChangeSupported()) {
            try {
                // If the device rejects the mode, the stored mode, the screen size and the window
                // size stay as they were.
                this.currentGraphicsDevice.setDisplayMode(dm);
                this.currentDisplayMode = dm;
                this.screenWidth = this.currentDisplayMode.getWidth();
                this.screenHeight = this.currentDisplayMode.getHeight();
                this.getFullScreenWindow().setSize(dm.getWidth(), dm.getHeight());
            } catch (IllegalArgumentException ex) {
                logger.warning(ex.toString());
            }
        }
        logger.exiting(getClass().getName(), "setDisplayMode");
    }

    /**
     * setting the view in fullscreen mode
     */
    public void setFullScreen(DisplayMode dm) {
        logger.entering(getClass().getName(), "setFullScreen", dm);
        // Repaints are ignored because frames are painted actively by draw through the buffer
        // strategy, not by Swing.
        JFrame frame = new JFrame();
        frame.setTitle(controller.getResourceController().getResourceString("game.title"));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setUndecorated(true);
        frame.setIgnoreRepaint(true);
        frame.setResizable(false);
        // The frame becomes the full-screen window before the mode change and before the buffer
        // strategy is created. The display mode can only be changed in full-screen mode, and a
        // buffer strategy needs a displayable window.
        currentGraphicsDevice.setFullScreenWindow(frame);
        // setting the dm
        if (dm != null && currentGraphicsDevice.isDisplayChangeSupported()) {
            try {
                this.currentGraphicsDevice.setDisplayMode(dm);
                this.currentDisplayMode = dm;
                this.screenWidth = this.currentDisplayMode.getWidth();
                this.screenHeight = this.currentDisplayMode.getHeight();
            } catch (IllegalArgumentException ex) {
                logger.warning(ex.toString());
            }
            frame.setSize(dm.getWidth(), dm.getHeight());
        }
        // setting the buffer strategy
        try {
            // If this fails, bufferStrategy keeps its previous value. draw uses it without any
            // check.
            frame.createBufferStrategy(numBuffers);
            bufferStrategy = frame.getBufferStrategy();
        } catch (java.lang.Exception ex) {
            logger.warning(ex.toString());
        }
        logger.exiting(getClass().getName(), "setFullScreen");
    }

    /**
     * getting the fullscreen window
     *
     * @return returns a valid JFrame
     */
    public JFrame getFullScreenWindow() {
        logger.entering(getClass().getName(), "getFullScreenWindow");
        // Returns null while no full-screen window is set.
        logger.exiting(getClass().getName(), "getFullScreenWindow", (JFrame) this.currentGraphicsDevice.getFullScreenWindow());
        return (JFrame) this.currentGraphicsDevice.getFullScreenWindow();
    }
    
    /**
     * Draws a snapshot of all current objects in view
     */
    public void draw() {
        logger.entering(getClass().getName(), "draw");
        // firstFrame is 0 after init, so the first call starts the timing and FPS window at the
        // current time.
        if (firstFrame < 1) {
            firstFrame = System.currentTimeMillis();
            currentFrame = firstFrame;
            nextFrameNotBefore = currentFrame;
        }
        // wenn der Rendervorgang nicht läuft können wir neu zeichnen
        currentFrame = System.currentTimeMillis();
        // A frame is drawn only if none is being rendered and at least delayBetweenFrames has
        // passed. Otherwise the call returns without drawing.
        if (!renderInProgress && currentFrame >= nextFrameNotBefore) {
            gBuffer = null;
            renderInProgress = true;
            try {
                gBuffer = (Graphics2D) bufferStrategy.getDrawGraphics();
                render(gBuffer);
                if (SHOW_FPS) {
                    cFrames++;
                    currentFrame = System.currentTimeMillis();
                    // Once more than 1000 ms have passed since the window started, the frames
                    // counted in it become the shown FPS and counting starts again.
                    if (currentFrame > (firstFrame + 1000)) {
                        firstFrame = currentFrame;
                        fps = cFrames;
                        cFrames = 0;
                    }
                    String s = "FPS: " + fps;
                    gBuffer.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.00f));
                    gBuffer.setColor(Color.red);
                    gBuffer.setFont(fontStandard);
                    gBuffer.drawString(s, 20, 20);
                }
            } finally {
                // The graphics context is disposed before show(), so every frame gets a new one
                // from the strategy.
                gBuffer.dispose();
            }
            bufferStrategy.show();
            // Toolkit-Buffer wieder leeren
            toolkit.sync();
            renderInProgress = false;
            nextFrameNotBefore = System.currentTimeMillis() + delayBetweenFrames;
        }
        logger.exiting(getClass().getName(), "draw");
    }

    /**
     * Tell the controller which state of current state or dialogs the user can
     * modified at the moment
     *
     * @return true if his modifications causing the state of the game, else
     * false
     */
    private boolean hasDrawingUpdate() {
        logger.entering(getClass().getName(), "hasDrawingUpdate");
        boolean ret = false;
        if (dialog != null) {
            ret = dialog.hasDrawingUpdate();
        } else if (currentState != null) {
            ret = currentState.hasDrawingUpdate();
        } else {
            updateState();
        }
        logger.exiting(getClass().getName(), "hasDrawingUpdate", ret);
        return ret;
    }

    /**
     * Collect all required parameters to render the whole view
     *
     * @param g the activ graphics frame to print on it
     */
    private void render(Graphics2D g) {
        logger.entering(getClass().getName(), "render", g);
        // Testen ob das Spiel schon läuft
        if (this.currentState == null) {
            this.updateState();
        } else {
            // Den aktuellen Status rendern
            this.currentState.render(g);
        }
        // Wenn ein Dialog aktiv ist, so muss der Dialog nach dem Status-Rendern noch gerendert werden
        if (dialog != null) {
            dialog.render(g);
        }
        logger.exiting(getClass().getName(), "render");
    }

    /**
     * Performs a testing on the whole view and giving the user events to this
     *
     * @param e the activ key event
     */
    public void performKeyTest(java.awt.event.KeyEvent e) {
        logger.entering(getClass().getName(), "performKeyTest", e);
        // Wenn sich nichts in der Modalität befindet
        if (dialog == null) {
            // Unlike performMouseOverTest, there is no null check here. Without a dialog,
            // currentState must already be set.
            currentState.performKeyEvent(e);
        } else {
            dialog.performKeyEvent(e);
        }
        logger.exiting(getClass().getName(), "performKeyTest");
    }

    /**
     * Performs a hit-testing at catched coordinates
     *
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void performHitTest(int x, int y) {
        logger.entering(getClass().getName(), "performHitTest", new Object[]{x, y});
        // Wenn sich nichts in der Modalität befindet
        if (dialog == null) {
            currentState.performHitTest(x, y);
        } else {
            dialog.performHitTest(x, y);
        }
        logger.exiting(getClass().getName(), "performHitTest");
    }

    /**
     * Displays an error dialog with the content of error string
     *
     * @param error error string to show
     */
    public void showError(String error) {
        logger.entering(getClass().getName(), "showError", error);
        Dialog.showErrorDialog(this, error);
        logger.exiting(getClass().getName(), "showError");
    }

    /**
     * The first dialog is shown at once. Later ones are queued first in, first out, and appear
     * only as earlier ones are removed.
     */
    public void showDialog(FullScreenDisplayContainer dlg) {
        logger.entering(getClass().getName(), "showDialog", dlg);
        if (dialog == null) {
            dialog = dlg;
        } else {
            dialogList.add(dlg);
        }
        logger.exiting(getClass().getName(), "showDialog");
    }

    public void removeDialog() {
        logger.entering(getClass().getName(), "removeDialog");
        // Does nothing without an open dialog. Otherwise the oldest queued dialog becomes the
        // active one.
        if (dialog != null) {
            dialog = null;
            if (dialogList.size() > 0) {
                dialog = dialogList.get(0);
                dialogList.remove(0);
            }
        }
        logger.exiting(getClass().getName(), "removeDialog");
    }

    public void removeDialogs() {
        logger.entering(getClass().getName(), "removeDialogs");
        // Each removeDialog call promotes the next queued dialog, so the loop runs until the queue
        // is empty as well.
        while (hasDialog()) {
            removeDialog();
        }
        logger.exiting(getClass().getName(), "removeDialogs");
    }

    public void performMouseOverTest(int x, int y) {
        logger.entering(getClass().getName(), "performMouseOverTest", new Object[]{x, y});
        // Exceptions from hover handling are logged and not passed on, so mouse movement cannot
        // break the caller. A null state is ignored.
        if (dialog != null) {
            try {
                dialog.performMouseOverTest(x, y);
            } catch (Exception e) {
                logger.warning("Could not perform MouseOverText @ (" + x + "," + y + ")");

            }
        } else if (currentState != null) {
            try {
                currentState.performMouseOverTest(x, y);
            } catch (Exception e) {
                logger.warning("Could not perform MouseOverText @ (" + x + "," + y + ")");
            }
        }
        logger.exiting(getClass().getName(), "performMouseOverTest");
    }

    /**
     * getting the accessibility of a named font
     *
     * @param fontname fontname which should caught
     *
     * @return TRUE if the given font is available or FALSE if to by the system
     */
    public boolean isFontAvailable(String fontname) {
        logger.entering(getClass().getName(), "isFontAvailable", fontname);
        // The comparison with the installed family names is exact and case-sensitive. fontname
        // must not be null.
        String[] fontnames = this.graphicEnvironment.getAvailableFontFamilyNames();
        for (int i = 0; i < fontnames.length; i++) {
            if (fontname.equals(fontnames[i])) {
                logger.exiting(getClass().getName(), "isFontAvailable", true);
                return true;
            }
        }
        logger.exiting(getClass().getName(), "isFontAvailable", false);
        return false;
    }

    /**
     * register a font in System // the font could be loaded after Graphic
     * environment initialising
     *
     * @param font font to register
     *
     * @return true if the font could register, otherwise false
     */
    public boolean registerFont(Font font) {
        logger.entering(getClass().getName(), "registerFont", font);
        // GraphicsEnvironment returns false if the font could not be registered, for example when
        // a font with the same name is already registered.
        boolean registered = this.graphicEnvironment.registerFont(font);
        logger.exiting(getClass().getName(), "registerFont", registered);
        return registered;
    }

    public BufferedImage getPlayerImage(Color color) {
        logger.entering(getClass().getName(), "getPlayerImage", color);
        logger.exiting(getClass().getName(), "getPlayerImage", getPlayerImage(color.getRGB()));
        // The lookup uses the full ARGB value. A Color with the same RGB but a different alpha
        // does not match and gets the fallback image.
        return getPlayerImage(color.getRGB());
    }

    public BufferedImage getPlayerImage(int color) {
        logger.entering(getClass().getName(), "getPlayerImage", color);
        BufferedImage ret = null;
        if (mapPlayerImages.containsKey(color)) {
            ret = mapPlayerImages.get(color);
        } else {
            // An unknown colour gets the image of whichever colour the HashMap iterates first, not
            // a fixed one. If init has not run, next() throws NoSuchElementException.
            ret = mapPlayerImages.get(mapColors.values().iterator().next());
        }
        logger.exiting(getClass().getName(), "getPlayerImage", ret);
        return ret;
    }

    public void setCursor(Cursor cursor) {
        logger.entering(getClass().getName(), "setCursor", cursor);
        // Needs an active full-screen window, since it is set on that frame.
        this.getFullScreenWindow().setCursor(cursor);
        logger.exiting(getClass().getName(), "setCursor");
    }

    /**
     * Decides for each DisplayMode whether filterDisplayModes keeps it.
     */
    interface DisplayModeFilter {

        public boolean filter(DisplayMode mode);
    }

}

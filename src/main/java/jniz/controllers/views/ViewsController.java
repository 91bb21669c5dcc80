package jniz.controllers.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.voices.VoicesController;

/**
 ** This class regroups some statics methods of the view part.
 **/

public class ViewsController
{
   /**
    * Width of the whole score panel. setDimension first sets it to the fixed parts and then adds
    * the space for maxTicks ticks.
    */
   public static int mainPanelWidth;                 /** mainPanel width dimension **/
   public static int mainPanelHeight;                /** mainPanel height dimension **/
   public static int gapFramePanel;                  /** frame gap around mainPanel **/

   public static double scale;                       /** view scale value uses by mainPanel to diplayed the score **/
   public static int lineSpacing;                    /** pixels number space between stave lines **/
   public static int extraLines;                     /** above + below extra lines noted with the staves.
                                                         When a note is upper or below the staff we add extra lines **/
   public static int defaultDurationWidth;           /** keep default width durations space in pixels **/
   public static int defaultDurationHeight;          /** keep default height durations space in pixels **/
   public static int verticalBarWidth;
   public static int staveHeight; 
   public static int keyWidth;
   public static int timeWidth;
   public static int accidentWidth;
   public static int agregateWidth;
   public static int tonHeight;
   public static int chordHeight;
   public static int messageHeight;
   public static int messageWidth;

   public static int firstVoice;                     /** position of the first displayed voice in view stave list **/
   public static int maxTicks;                       /** keep current max ticks allowed in viewTime **/
   public static int firstTick;                      /** position of the first displayed view tick **/
   
   public static Color defaultToneColor;
   public static Color toConfirmToneColor;
   
   // Default live object instanciation.
   public ViewsController()
   {
      // The fields below are static, so every new instance resets them for the whole application.
      lineSpacing = 10;

      // Only a zero value is replaced from IOController, so a value set earlier survives a new
      // instance. If IOController also gives zero, it stays zero.
      if (ViewsController.extraLines == 0) ViewsController.extraLines = IOController.extralines;

      defaultDurationWidth = 40;
      defaultDurationHeight = 36;
      tonHeight = 20;
      verticalBarWidth = 2;
      // Must follow lineSpacing and extraLines because it reads both. For example, with extraLines
      // 2 this gives 10 * (2+3+3+2) = 100 pixels.
      staveHeight = lineSpacing * (extraLines + 3 + 3 + extraLines);
      keyWidth = 34;
      timeWidth = 20;
      accidentWidth = 36;
      agregateWidth = 50;
      chordHeight = 40;
      messageWidth = 130;
      messageHeight = 24;
      gapFramePanel = 70;

      // Same rule as extraLines: a scale that is already non-zero is kept.
      if (ViewsController.scale == 0.0) ViewsController.scale = IOController.scale;
      // Must run last, because it reads every size assigned above.
      ViewsController.setDimension();

      ViewsController.defaultToneColor = Color.black;
      ViewsController.toConfirmToneColor = new Color(255,153,0); // orange color
   }

   /**
    **  setDimension
    **    update view dimension.
    **/

   private static void setDimension()
   {
      // mainPanel width dimension
      ViewsController.mainPanelWidth = ViewsController.defaultDurationWidth + ViewsController.verticalBarWidth + ViewsController.keyWidth +
         ViewsController.timeWidth + ViewsController.accidentWidth + ViewsController.verticalBarWidth + ViewsController.defaultDurationWidth;

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize(); // screen resolution

      // Check if screen width could display the minimal staff with at least one note displayable.
      ViewsController.firstTick = 0;
      // The fixed width is 40+2+34+20+36+2+40 = 174. On a 1280 pixel screen, (1280 - 174 - 70) /
      // 50 = 20 ticks, since integer division drops the remainder.
      ViewsController.maxTicks = ((int) screenSize.getWidth() - ViewsController.mainPanelWidth - ViewsController.gapFramePanel) / ViewsController.agregateWidth;

      // The minimal width passed is 174 + 70 + 50 = 294, which is room for exactly one tick.
      if (ViewsController.maxTicks <= 0) ViewsController.widthTooSmall((int) screenSize.width, (ViewsController.mainPanelWidth +
         ViewsController.gapFramePanel + ViewsController.agregateWidth));

      // For example, 174 + 20 * 50 = 1174 pixels.
      ViewsController.mainPanelWidth = ViewsController.mainPanelWidth + (ViewsController.maxTicks * ViewsController.agregateWidth);

      // mainPanel height dimension.
      ViewsController.mainPanelHeight = ViewsController.defaultDurationHeight + ViewsController.tonHeight +
         ViewsController.chordHeight + ViewsController.messageHeight;
      ViewsController.firstVoice = 0;

      // This branch passes heightTooSmall the height including one stave, 36+20+100+40+24 = 220
      // with staveHeight 100.
      if (VoicesController.voicesSize() == 0)
      {
         // Check if a stave could be displayed.
         ViewsController.mainPanelHeight = (ViewsController.defaultDurationHeight + ViewsController.tonHeight + ViewsController.staveHeight +
            ViewsController.chordHeight + ViewsController.messageHeight);
         if ((int) screenSize.height < ViewsController.mainPanelHeight)
            ViewsController.heightTooSmall((int) screenSize.height, ViewsController.mainPanelHeight);
      }

      // One stave per voice. Two voices with staveHeight 100 give 120 + 200 = 320.
      ViewsController.mainPanelHeight = ViewsController.mainPanelHeight + (VoicesController.voicesSize() * ViewsController.staveHeight);
   }

   /**
    **  widthTooSmall
    **    Display an error message because there are no possible place to display notes on panel.
    **/

   private static void widthTooSmall(int screenWidth, int minimalWidth)
   {
      ArrayList<String> msgs = new ArrayList<String>();
      msgs.add("Width screen too small:" + screenWidth);
      msgs.add("Impossible to show any note");
      msgs.add("minimal width:" + String.valueOf(minimalWidth));
      JOptionPane.showMessageDialog(null, "Your screen width resolution is too small impossible to run Jniz!",
         "Screen resolution error", JOptionPane.ERROR_MESSAGE);
   }

   /**
    **  heightTooSmall
    **    Display an error message because there no possible place to display staff on panel.
    **/

   private static void heightTooSmall(int screenHeight, int minimalHeight)
   {
      ArrayList<String> msgs = new ArrayList<String>();
      msgs.add("Height screen too small:" + screenHeight);
      msgs.add("Impossible to show any stave");
      msgs.add("minimal height:" + String.valueOf(minimalHeight));
      JOptionPane.showMessageDialog(null, "Your screen height resolution is too small impossible to run Jniz!",
         "Screen resolution error", JOptionPane.ERROR_MESSAGE);
   }

   /**
    **  rangesNumber
    **    return the total of ranges that we can view.
    **/

   public static int rangesNumber()
   {
      // For example, with extraLines 2 this gives 3+3+4+2+4 = 16.
      return(3 + 3 + (2 * ViewsController.extraLines) + 2 + (2 * ViewsController.extraLines));
   }

   /**
    **  scaleJnzFrame
    **    scale view by setting JnzFrame with view scale values.
    **/

   public static void scaleJnzFrame()
   {
      Jniz.view.frame.mainPanel.setScale(ViewsController.scale);
      // Stored sizes are unscaled. They are multiplied by scale and truncated, so 1174 at scale
      // 1.5 gives 1761.
      Jniz.view.frame.mainPanel.setBounds(0, 0, (int) (ViewsController.mainPanelWidth * ViewsController.scale), 
         (int) (ViewsController.mainPanelHeight * ViewsController.scale));
      // Must follow setBounds, because it copies the size just set on mainPanel.
      Jniz.view.frame.lpane.setPreferredSize(new Dimension(Jniz.view.frame.mainPanel.getWidth(),Jniz.view.frame.mainPanel.getHeight()));
      Jniz.view.frame.pack();
   }
}

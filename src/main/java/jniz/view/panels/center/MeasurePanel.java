/*
 * Draws the header cell above one tick column as a one-based measure:beat label and turns clicks
 * on it into tick actions. A right click plays just that tick. A left click opens the tick popup
 * after storing the panel and its absolute tick index in TickPopup's static fields.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import jniz.Jniz;
import jniz.controllers.items.ItemsController;
import jniz.controllers.measures.MeasuresController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.views.ViewsController;
import jniz.view.panels.JnzPanel;
import jniz.view.popups.PopupsController;
import jniz.view.popups.TickPopup;
import jniz.ware.symbols.timeSignatures.TimeSignature;

@SuppressWarnings("serial")
public class MeasurePanel extends JnzPanel {

    public MeasurePanel(Dimension d, Color color, String name) {
        super(d, color, name);
        setBackground(color);
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        int number = MeasuresController.getMeasureNumber(this);
        // A negative number from MeasuresController means the column has no tick, so only the
        // background is painted.
        if (number >= 0)
            drawMeasure(g, number);
    }

    private void drawMeasure(Graphics g, int number) {
        Graphics2D g2D = (Graphics2D) g.create();
        g2D.scale(ViewsController.scale, ViewsController.scale);
        // The beat count comes from the first time signature only. With 4 beats, number 9 gives
        // measure 2 and beat 1, shown one-based as "3:2".
        int measure = number / ((TimeSignature) TimeSignaturesController.firstTimeSignature().absd).nbrNotes;
        if (number > 0)
            number = number % ((TimeSignature) TimeSignaturesController.firstTimeSignature().absd).nbrNotes;
        g2D.drawString((measure + 1) + ":" + (number + 1), + ViewsController.agregateWidth / 2 - 4, ViewsController.defaultDurationHeight / 2 + 2);
        g2D.dispose();
    }

    @Override
    public void scaleImage() {
        //not needed here 
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        switch (e.getModifiers()) {
            //right button mouse
            case InputEvent.BUTTON3_MASK:
                // Playback covers the half-open range from tickIdx to tickIdx + 1, which is the
                // absolute tick under this column, and is skipped when the song has no items.
                if (ItemsController.itemsSize() > 0) {
                    int tickIdx = MeasuresController.indexOf(this) + ViewsController.firstTick;
                    Jniz.playerBuilder.playSong(Jniz.model, tickIdx, tickIdx + 1, false);
                }
                break;
            //left button mouse    
            case InputEvent.BUTTON1_MASK:
                // The popup opens only over columns that map to an existing tick.
                if (CenterPanel.measurePanels.indexOf(this) + ViewsController.firstTick < TicksController.ticksSize()) {
                    PopupsController.tickPopup.show(e.getComponent(), e.getX(), e.getY());
                    TickPopup.xAxis = e.getX();
                    TickPopup.yAxis = e.getY();
                    TickPopup.measurePanel = this;
                    TickPopup.tickIdx = CenterPanel.measurePanels.indexOf(this) + ViewsController.firstTick;
                }
                break;
        }
    }

}

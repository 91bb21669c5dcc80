/*
 * Builds a popup menu with nine time-signature items that sets the song's first time signature.
 * Each item's label is the text of a decorator from TimeSignaturesDecoratorsBuilder, drawn in the
 * small Rousseau font, and its listener calls a private handler. Every handler follows the same
 * three steps: store the chosen decorator as the first time signature, copy that signature's
 * duration decorator into DurationPanel's shared static field, then repaint the main frame. The
 * decorators and the font are read when the constructor runs, so they must already be built by
 * then.
 */
package jniz.view.popups;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jniz.Jniz;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.decorator.symbols.timeSignatures.TimeSignaturesDecoratorsBuilder;
import jniz.tools.font.FontBuilder;
import jniz.view.panels.left.DurationPanel;

/**
 * Opens a popup panel with a list of options to create or edit time signatures.
 */
public class TimeSignaturePopup extends JPopupMenu {
    
    /**
     * One public item per signature, reachable from other code. The order in which they appear in
     * the menu comes from the add calls in the constructor, not from the order of these fields.
     */
    public JMenuItem signature22;
    public JMenuItem signature32;
    public JMenuItem signature24;
    public JMenuItem signature34;
    public JMenuItem signature44;
    public JMenuItem signature28;
    public JMenuItem signature38;
    public JMenuItem signature68;
    public JMenuItem signature98;
    
    /**
     * The x axis of the clicked point
     */
    public static int xAxis;
    /**
     * The y axis of the clicked point
     */
    public static int yAxis;
    
    /**
     * Creates the popup menu
     */
    public TimeSignaturePopup() {
        // The JPopupMenu default layout is kept, so the items stack in the order they are added.
        super();
        
        // The label is the decorator's charToDo string, read once here, so later changes to that
        // field do not update the menu. The font is set so the label renders in the same symbol
        // font as the score.
        signature22 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature22Decorator.charToDo);
        signature22.setFont(FontBuilder.smallRousseauFont);
        signature22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The anonymous listener only forwards to the matching private handler, which
                // keeps each item paired with exactly one decorator.
                menuSignature22(e);
            }
        });
        // Adding the item here puts it first. The menu order is 22, 32, 24, 34, 44, 28, 38, 68,
        // 98, which differs from the order of the handler methods below.
        add(signature22);
        
        signature32 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature32Decorator.charToDo);
        signature32.setFont(FontBuilder.smallRousseauFont);
        signature32.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSignature32(e);
            }
        });
        add(signature32);
        
        signature24 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature24Decorator.charToDo);
        signature24.setFont(FontBuilder.smallRousseauFont);
        signature24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSignature24(e);
            }
        });
        add(signature24);
        
        signature34 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature34Decorator.charToDo);
        signature34.setFont(FontBuilder.smallRousseauFont);
        signature34.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSignature34(e);
            }
        });
        add(signature34);
        
        signature44 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature44Decorator.charToDo);
        signature44.setFont(FontBuilder.smallRousseauFont);
        signature44.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSignature44(e);
            }
        });
        add(signature44);
        
        signature28 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature28Decorator.charToDo);
        signature28.setFont(FontBuilder.smallRousseauFont);
        signature28.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSignature28(e);
            }
        });
        add(signature28);
        
        signature38 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature38Decorator.charToDo);
        signature38.setFont(FontBuilder.smallRousseauFont);
        signature38.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSignature38(e);
            }
        });
        add(signature38);
        
        signature68 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature68Decorator.charToDo);
        signature68.setFont(FontBuilder.smallRousseauFont);
        signature68.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSignature68(e);
            }
        });
        add(signature68);
        
        signature98 = new JMenuItem(TimeSignaturesDecoratorsBuilder.signature98Decorator.charToDo);
        signature98.setFont(FontBuilder.smallRousseauFont);
        signature98.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSignature98(e);
            }
        });
        add(signature98);
    }

    /**
     * All nine handlers share this sequence, and its order matters. The controller must be updated
     * before firstTimeSignature() is read, or DurationPanel would receive the previous signature's
     * duration decorator.
     */
    private void menuSignature22(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature22Decorator);
        // The value is read back from the controller rather than taken from the decorator
        // directly, so DurationPanel holds whatever the controller stored. This field is static
        // and therefore shared by every DurationPanel.
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        // Repainting comes last so the frame draws the new signature and duration decorator.
        // Unlike the chord popup's edits, this handler does not call
        // SongController.updateViewFromModel.
        Jniz.view.frame.repaint();
    }
    
    private void menuSignature24(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature24Decorator);
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        Jniz.view.frame.repaint();
    }

    private void menuSignature32(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature32Decorator);
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        Jniz.view.frame.repaint();
    }

    private void menuSignature34(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature34Decorator);
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        Jniz.view.frame.repaint();
    }
    
    private void menuSignature44(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature44Decorator);
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        Jniz.view.frame.repaint();
    }

    private void menuSignature28(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature28Decorator);
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        Jniz.view.frame.repaint();
    }
    
    private void menuSignature38(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature38Decorator);
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        Jniz.view.frame.repaint();
    }
    
    private void menuSignature68(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature68Decorator);
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        Jniz.view.frame.repaint();
    }

    /**
     * Adding another signature takes a new field, a constructor block that adds its item, and a
     * handler in this same form.
     */
    private void menuSignature98(ActionEvent e) {
        TimeSignaturesController.setFirstTimeSignature(TimeSignaturesDecoratorsBuilder.signature98Decorator);
        DurationPanel.durationDecorator = TimeSignaturesController.firstTimeSignature().durationDecorator;
        Jniz.view.frame.repaint();
    }
    
}

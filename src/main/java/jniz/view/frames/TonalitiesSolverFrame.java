/*
 * Shows a scrollable grid of checkboxes for choosing which tonalities are allowed, and writes
 * every change straight into the Boolean list given to the constructor, so the caller reads the
 * result from its own list. Index i of that list matches the i-th entry of
 * TonalitiesDecoratorsBuilder.tonalities and the i-th box in keysCB. Two extra boxes switch all
 * even indexes (major) or all odd indexes (minor) at once, and itemStateChanged tells the three
 * cases apart by comparing the event source.
 */
package jniz.view.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.tools.languages.LanguagesBuilder;

public class TonalitiesSolverFrame extends JFrame implements ItemListener{
	
	private static final long serialVersionUID = 1L;

	public JPanel center;
	public JPanel main;
	public JPanel mainPanel;
	
	public JCheckBox majorCB;
	public JCheckBox minorCB;
	
	public ArrayList <JCheckBox> keysCB;
	/**
	 * Selection flags shared with the caller. The list must not hold more entries than there are
	 * tonalities, because buildFrame looks up keysCB at every position of it.
	 */
	public ArrayList <Boolean> keys;

	/**
	 * Create a frame allowins to select which tonality a voice is able to play in and store it in the voice object
	 * @param keysArray the keys selection cases
	 * @param size windows size
	 * @param title windows title
	 * @param color windows color
	 */
	public TonalitiesSolverFrame(ArrayList<Boolean> keysArray,  Dimension size, String title, Color color) {
		super(title);
		
		keys = keysArray;
		
		buildFrame();

		pack();
	}
	
	private void buildFrame(){		
		center = new JPanel();
		center.setBackground(Color.WHITE);
		center.setOpaque(true);
		
		main = new JPanel(new GridLayout());
		main.setBackground(Color.WHITE);
	
	        mainPanel = new JPanel();
	        // The grid has 16 rows by 2 columns. The major and minor boxes fill the first row, and
	        // the tonality boxes follow two per row, so even indexes sit in the left column under
	        // major and odd indexes in the right column under minor.
	        mainPanel.setLayout(new GridLayout(16,2));
	        mainPanel.setBackground(Color.WHITE);
	        center.add(mainPanel);
	        
	        //add the scrollpane to the column
	        add(new JScrollPane(center));
	        //-------------------------------------------------------------
	        majorCB = new JCheckBox(LanguagesBuilder.messages.getString("wartonalitiescontroller_majormode"));
	        majorCB.addItemListener(this);
	        majorCB.setHorizontalTextPosition(SwingConstants.LEFT); 
	        majorCB.setBackground(Color.WHITE);
	        mainPanel.add(majorCB);
	        
	        minorCB = new JCheckBox(LanguagesBuilder.messages.getString("wartonalitiescontroller_minormode"));
	        minorCB.addItemListener(this);
	        minorCB.setHorizontalTextPosition(SwingConstants.LEFT); 
	        minorCB.setBackground(Color.WHITE);
	        mainPanel.add(minorCB);
	        
	        //---------------------------------------------------------------
	        keysCB = new ArrayList<JCheckBox>();
	        for(TonalityDecorator key : TonalitiesDecoratorsBuilder.tonalities){
	               JCheckBox cb = new JCheckBox(key.charToDo);  
	               cb.setToolTipText(key.label);
	               cb.addItemListener(this);
	               cb.setHorizontalTextPosition(SwingConstants.LEFT); 
	               cb.setBackground(Color.WHITE);
	               keysCB.add(cb);
	               mainPanel.add(cb); 
	        } 
	        // Boxes start from the stored flags. The listener is already attached, so each change
	        // of state here fires itemStateChanged, which only writes the same value back into
	        // keys. Boxes past the end of keys stay unselected.
	        for(int i=0;i<keys.size();i++){
	        	keysCB.get(i).setSelected(keys.get(i));
	        }    
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
			Object source = e.getItemSelectable();
			if (source == majorCB){
				if (e.getStateChange() == ItemEvent.DESELECTED){
					// Even indexes are the major keys: when major is unticked, boxes 0, 2, 4 and
					// so on are cleared and their flags are set to false.
					for(int i=0;i<keysCB.size();i+=2){
						keysCB.get(i).setSelected(false);
						keys.set(i, false);
					}
				}
				else{
					for(int i=0;i<keysCB.size();i+=2){
						keysCB.get(i).setSelected(true);
						keys.set(i, true);
					}
				}
				mainPanel.repaint();
			}
			else if(source == minorCB){			
				if (e.getStateChange() == ItemEvent.DESELECTED){
					// Odd indexes 1, 3, 5 and so on are the minor keys.
					for(int i=1;i<keysCB.size();i+=2){
						keysCB.get(i).setSelected(false);
						keys.set(i, false);
					}
				}  
				else{
					for(int i=1;i<keysCB.size();i+=2){
						keysCB.get(i).setSelected(true);
						keys.set(i, true);
					}
				}
				mainPanel.repaint();
			}
			else {
				// Finds the single tonality box by identity and copies its new state into keys.
				// Boxes changed by the loops above also arrive here, because setSelected fires an
				// item event when the state actually changes.
				for(int i=0;i<keysCB.size();i++){
					if(source == keysCB.get(i)) {
						if (e.getStateChange() == ItemEvent.DESELECTED){
							keysCB.get(i).setSelected(false);
							keys.set(i, false);
						}
						else{
							keysCB.get(i).setSelected(true);
							keys.set(i, true);
						}
						mainPanel.repaint();
						break;
					}
				}
			}

	}
}

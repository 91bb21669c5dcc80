/*
 * Shows a popup grid of key choices and applies the chosen one to a single tick of the song. The
 * constructor builds thirty menu items, each labelled from a tonality decorator, and wires each to
 * its own handler. A caller first runs initialize with the popup position, panel and tick index,
 * then shows the menu. Picking an item passes the stored tick index and that item's decorator to
 * TonalitiesController.update, and the shared update method then recomputes intervals, rechecks
 * items, closes solver frames and refreshes the view.
 */
package jniz.view.popups;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jniz.Jniz;
import jniz.controllers.intervals.IntervalsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;

/**
 * A JPopupMenu whose whole state is the context set by initialize; nothing here shows the menu, so
 * callers position and display it themselves.
 */
public class TonalityPopup extends JPopupMenu{
	/**
	 * One public item per key, named after the decorator it applies; each label is that
	 * decorator's label, with a sharp or flat count appended for every key but the first two.
	 */
	public JMenuItem  cMajor,aminor,gMajor,eminor,dMajor,bminor,aMajor,fSharpminor;
	public JMenuItem  eMajor,cSharpminor,bMajor,gSharpminor,cSharpMajor,aSharpminor;
	public JMenuItem  fSharpMajor,dSharpminor,fMajor,dminor,bFlatMajor,gminor;
	public JMenuItem  eFlatMajor,cminor,aFlatMajor,fminor;
	public JMenuItem  dFlatMajor,bFlatminor,gFlatMajor,eFlatminor;
	public JMenuItem  cFlatMajor,aFlatminor;
	/**
	 * Popup coordinates recorded by initialize; no method in this class reads them back.
	 */
	public int xAxis,yAxis;
	/**
	 * Panel the popup was opened from, stored by initialize but not used by any code in this
	 * class.
	 */
	public JnzPanel panel;
	/**
	 * Tick whose tonality every handler changes; it stays 0 until initialize is called, and 0 also
	 * decides whether update repaints the left panel.
	 */
	public int tickIdx;
	
	public TonalityPopup(){
		// Fifteen rows of two columns hold exactly the thirty items added below; GridLayout fills
		// left to right, row by row, in add order, so each major item lands beside the minor item
		// added straight after it, e.g. row 2 holds G major and e minor, both tagged "(1#)".
		// Adding or removing an item without changing the grid shifts every later pair.
		setLayout(new GridLayout(15,2));
		
		// C major and a minor take the bare decorator label; every later item gets a suffix with
		// its accidental count.
		cMajor = new JMenuItem(TonalitiesDecoratorsBuilder.cMajorDecorator.label);
		// Each anonymous listener only forwards the event to a private handler, so all the work
		// for a key lives in that handler and not in the listener.
		cMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menucMajor(e);
      }
    });
	  add(cMajor);
		aminor = new JMenuItem(TonalitiesDecoratorsBuilder.aminorDecorator.label);
		aminor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuAminor(e);
      }
    });
	  add(aminor);
		// The suffix gives the number of sharps as "(n#)"; the flat keys further down use "(nb)"
		// instead, running 1 to 7 in both groups.
		gMajor = new JMenuItem(TonalitiesDecoratorsBuilder.gMajorDecorator.label+" (1#)");
		gMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menugMajor(e);
      }
    });
	  add(gMajor);
	  
		eminor = new JMenuItem(TonalitiesDecoratorsBuilder.eminorDecorator.label+" (1#)");
		eminor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuEminor(e);
      }
    });
	  add(eminor);
		dMajor = new JMenuItem(TonalitiesDecoratorsBuilder.dMajorDecorator.label+" (2#)");
		dMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menudMajor(e);
      }
    });
	  add(dMajor);
	  
		bminor = new JMenuItem(TonalitiesDecoratorsBuilder.bminorDecorator.label+" (2#)");
		bminor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuBminor(e);
      }
    });
	  add(bminor);
		aMajor = new JMenuItem(TonalitiesDecoratorsBuilder.aMajorDecorator.label+" (3#)");
		aMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuaMajor(e);
      }
    });
	  add(aMajor);
	  
		fSharpminor = new JMenuItem(TonalitiesDecoratorsBuilder.fSharpminorDecorator.label+" (3#)");
		fSharpminor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuFSharpminor(e);
      }
    });
	  add(fSharpminor);
		eMajor = new JMenuItem(TonalitiesDecoratorsBuilder.eMajorDecorator.label+" (4#)");
		eMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menueMajor(e);
      }
    });
	  add(eMajor);
	  
		cSharpminor = new JMenuItem(TonalitiesDecoratorsBuilder.cSharpminorDecorator.label+" (4#)");
		cSharpminor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuCSharpminor(e);
      }
    });
	  add(cSharpminor);
		bMajor = new JMenuItem(TonalitiesDecoratorsBuilder.bMajorDecorator.label+" (5#)");
		bMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menubMajor(e);
      }
    });
	  add(bMajor);
	  
		gSharpminor = new JMenuItem(TonalitiesDecoratorsBuilder.gSharpminorDecorator.label+" (5#)");
		gSharpminor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuGSharpminor(e);
      }
    });
	  add(gSharpminor);
	  
		// From six sharps on, the pairs are F sharp major with d sharp minor, then C sharp major
		// with a sharp minor, which closes the sharp group on row 8.
		fSharpMajor = new JMenuItem(TonalitiesDecoratorsBuilder.fSharpMajorDecorator.label+" (6#)");
		fSharpMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menufSharpMajor(e);
      }
    });
	  add(fSharpMajor);
	  
		dSharpminor = new JMenuItem(TonalitiesDecoratorsBuilder.dSharpminorDecorator.label+" (6#)");
		dSharpminor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuDSharpminor(e);
      }
    });
	  add(dSharpminor);
	  
		cSharpMajor = new JMenuItem(TonalitiesDecoratorsBuilder.cSharpMajorDecorator.label+" (7#)");
		cSharpMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menucSharpMajor(e);
      }
    });
	  add(cSharpMajor);
	  
		aSharpminor = new JMenuItem(TonalitiesDecoratorsBuilder.aSharpminorDecorator.label+" (7#)");
		aSharpminor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuASharpminor(e);
      }
    });
	  add(aSharpminor);
	  
		// The flat keys start here on row 9, keeping the same order of a major item followed by a
		// minor item with the same count.
		fMajor = new JMenuItem(TonalitiesDecoratorsBuilder.fMajorDecorator.label+" (1b)");
		fMajor.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menufMajor(e);
      }
    });
		add(fMajor);
		
		dminor = new JMenuItem(TonalitiesDecoratorsBuilder.dminorDecorator.label+" (1b)");
		dminor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDminor(e);
			}
		});
		add(dminor);
		
		bFlatMajor = new JMenuItem(TonalitiesDecoratorsBuilder.bFlatMajorDecorator.label+" (2b)");
		bFlatMajor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menubFlatMajor(e);
			}
		});
		add(bFlatMajor);

		gminor = new JMenuItem(TonalitiesDecoratorsBuilder.gminorDecorator.label+" (2b)");
		gminor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuGminor(e);
			}
		});
		add(gminor);

		eFlatMajor = new JMenuItem(TonalitiesDecoratorsBuilder.eFlatMajorDecorator.label+" (3b)");
		eFlatMajor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menueFlatMajor(e);
			}
		});
		add(eFlatMajor);
   
		cminor = new JMenuItem(TonalitiesDecoratorsBuilder.cminorDecorator.label+" (3b)");
		cminor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuCminor(e);
			}
		});
		add(cminor);

		aFlatMajor = new JMenuItem(TonalitiesDecoratorsBuilder.aFlatMajorDecorator.label+" (4b)");
		aFlatMajor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuaFlatMajor(e);
			}
		});
		add(aFlatMajor);

		fminor = new JMenuItem(TonalitiesDecoratorsBuilder.fminorDecorator.label+" (4b)");
		fminor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuFminor(e);
			}
		});
		add(fminor);

		dFlatMajor = new JMenuItem(TonalitiesDecoratorsBuilder.dFlatMajorDecorator.label+" (5b)");
		dFlatMajor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menudFlatMajor(e);
			}
		});
		add(dFlatMajor);

		bFlatminor = new JMenuItem(TonalitiesDecoratorsBuilder.bFlatminorDecorator.label+" (5b)");
		bFlatminor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menubFlatminor(e);
			}
		});
		add(bFlatminor);

		gFlatMajor = new JMenuItem(TonalitiesDecoratorsBuilder.gFlatMajorDecorator.label+" (6b)");
		gFlatMajor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menugFlatMajor(e);
			}
		});
		add(gFlatMajor);

		eFlatminor = new JMenuItem(TonalitiesDecoratorsBuilder.eFlatminorDecorator.label+" (6b)");
		eFlatminor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menueFlatminor(e);
			}
		});
		add(eFlatminor);

		// The seven-flat pair is added last and fills row 15, the final row of the grid.
		cFlatMajor = new JMenuItem(TonalitiesDecoratorsBuilder.cFlatMajorDecorator.label+" (7b)");
		cFlatMajor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menucFlatMajor(e);
			}
		});
		add(cFlatMajor);

		aFlatminor = new JMenuItem(TonalitiesDecoratorsBuilder.aFlatminorDecorator.label+" (7b)");
		aFlatminor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuaFlatminor(e);
			}
		});
		add(aFlatminor);
		
	}
	
	/**
	 * Every handler follows this same pattern with a different decorator: the event is ignored,
	 * and tickIdx is read when the item is clicked, so initialize must already have stored the
	 * target tick or the change lands on tick 0.
	 */
	private void menucMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.cMajorDecorator);
		update();
	}

	private void menuAminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.aminorDecorator);
		update();
	}

	private void menugMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.gMajorDecorator);
		update();
	}

	private void menuEminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.eminorDecorator);
		update();
	}

	private void menudMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.dMajorDecorator);
		update();
	}

	private void menuBminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.bminorDecorator);
		update();
	}

	private void menuaMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.aMajorDecorator);
		update();
	}

	private void menuFSharpminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.fSharpminorDecorator);
		update();
	}

	private void menueMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.eMajorDecorator);
		update();
	}

	private void menuCSharpminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.cSharpminorDecorator);
		update();
	}

	private void menubMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.bMajorDecorator);
		update();
	}

	
	private void menuGSharpminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.gSharpminorDecorator);
		update();
	}

	
	private void menufSharpMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.fSharpMajorDecorator);
		update();
	}

	
	private void menuDSharpminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.dSharpminorDecorator);
		update();
	}

	
	private void menucSharpMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.cSharpMajorDecorator);
		update();
	}

	
	private void menuASharpminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.aSharpminorDecorator);
		update();
	}
	
	/**
	 * The flat-key handlers below match the sharp ones; only the decorator passed to
	 * TonalitiesController.update differs.
	 */
	private void menufMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.fMajorDecorator);
		update();
	}

	private void menuDminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.dminorDecorator);
		update();
	}

	private void menubFlatMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.bFlatMajorDecorator);
		update();
	}

	private void menuGminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.gminorDecorator);
		update();
	}

	private void menueFlatMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.eFlatMajorDecorator);
		update();
	}

	private void menuCminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.cminorDecorator);
		update();
	}

	
	private void menuaFlatMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.aFlatMajorDecorator);
		update();
	}

	
	private void menuFminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.fminorDecorator);
		update();
	}

	
	private void menudFlatMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.dFlatMajorDecorator);
		update();
	}

	
	private void menubFlatminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.bFlatminorDecorator);
		update();
	}

	
	private void menugFlatMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.gFlatMajorDecorator);
		update();
	}

	
	private void menueFlatminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.eFlatminorDecorator);
		update();
	}

	
	private void menucFlatMajor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.cFlatMajorDecorator);
		update();
	}

	
	private void menuaFlatminor(ActionEvent e) {
		TonalitiesController.update(tickIdx,TonalitiesDecoratorsBuilder.aFlatminorDecorator);
		update();
	}

	/**
	 * Shared refresh run after any tonality change. Its steps follow the model first: intervals,
	 * then item errors, then the frames and views that show them.
	 */
	private void update(){
		// Intervals are rebuilt over the whole range from tick 0 to TicksController.ticksSize(),
		// not just the edited tick, so every tick is recomputed after one change.
		IntervalsController.update(0,TicksController.ticksSize());
		
		// The error check runs only when at least one item exists; with none, it is skipped.
		if(ItemsController.itemsSize()>0)
			ItemsController.checkErrors();
		
		// Open solver frames are disposed on every change, before the views are refreshed.
		Jniz.view.frame.disposeSolverFrames();
		// The left panel is repainted directly only when the first tick was edited; for any other
		// tick the refresh comes through updateViewFromModel alone.
		if(tickIdx==0) MainPanel.leftPanel.repaint();
		// Runs last, so the view is rebuilt only after the intervals and error checks above have
		// been updated.
		SongController.updateViewFromModel(true);
	}
	
	/**
	 * Stores the context for the next selection and must run before the menu is used; it does not
	 * show the popup. Calling it again before another use replaces all four values, so one popup
	 * instance can serve any tick.
	 */
	public void initialize(int x,int y, JnzPanel panel, int tickIdx) {
		xAxis=x;
		yAxis=y;
		this.panel=panel;
		this.tickIdx=tickIdx;
	}

}

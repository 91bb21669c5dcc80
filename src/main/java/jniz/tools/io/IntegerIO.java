package jniz.tools.io;

import javax.xml.bind.annotation.XmlElement;

// ---------------------------------------------
// IntegerIO
// Agrégateur d'un entier simple
// pour que jaxb puisse binder
// ---------------------------------------------
public class IntegerIO {
	/**
	 * Primitive int, so an absent v element reads back as 0.
	 */
	@XmlElement(name="v") public int value; 
	
  public IntegerIO() {
  }

  public IntegerIO(int val) {
    this.value = val;
  }
  
}

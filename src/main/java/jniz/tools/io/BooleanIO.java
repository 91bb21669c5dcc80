package jniz.tools.io;

import javax.xml.bind.annotation.XmlElement;

// ---------------------------------------------
// BooleanIO
// Agrégateur d'un booleen simple
// pour que jaxb puisse binder
// ---------------------------------------------
public class BooleanIO {
	/**
	 * Boxed, so a null value passed in stays null instead of becoming false.
	 */
	@XmlElement(name="v") public Boolean value; 
	
  public BooleanIO() {
  }

  public BooleanIO(Boolean val) {
    this.value = val;
  }
  
}

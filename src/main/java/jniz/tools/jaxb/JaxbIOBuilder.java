/*
 * Builds JAXB converters for JnizIO, storing a marshaller and an unmarshaller from one context in
 * static fields that each new instance replaces.
 */
package jniz.tools.jaxb;

import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import jniz.tools.io.JnizIO;

public class JaxbIOBuilder {
	public static Marshaller marshaller;
	public static Unmarshaller unmarshaller;

	public JaxbIOBuilder() throws JAXBException, IOException {
			JAXBContext context;
			context = JAXBContext.newInstance(JnizIO.class);
			marshaller = context.createMarshaller();
			// Makes written XML indented across lines.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

    		unmarshaller = context.createUnmarshaller();
	}
}

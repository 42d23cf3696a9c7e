package de.renrorel.bube.commons.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.Test;

import de.renrorel.bube.business.UserBean;

public class HibernateSessionFactoryTest {

	/** The mappings fit the shipped schema: Hibernate validates every mapped table and column. */
	@Test
	public void mappingsValidateAgainstSchema() {
		SessionFactory factory = new Configuration().configure("/hibernate.cfg.xml")
				.setProperty("hibernate.hbm2ddl.auto", "validate").buildSessionFactory();
		factory.close();
	}

	/** Each call opens its own session, and the first-start administrator logs in with the README's password. */
	@Test
	public void sessionsAreNewAndAdministratorLogsIn() throws Exception {
		Session first = HibernateSessionFactory.getSession();
		Session second = HibernateSessionFactory.getSession();
		assertNotSame(first, second);
		assertEquals("1.0", first.createSQLQuery("select version from z_version where intkey = 0").uniqueResult());
		first.close();
		second.close();
		assertEquals(true, new UserBean().checkUser("admin", "Admin#2026", "07"));
	}
}

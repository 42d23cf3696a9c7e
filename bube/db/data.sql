-- BUBE first-start data, loaded by db/initdb.sh right after schema.sql.
-- Login: user admin, password Admin#2026 (group 1 = Administrator, RW on every page right the code checks;
-- group 2 = read-only, RO on the same rights; group 4 = checking authority, RW: each check of a submitted record
-- (Bearbeitungsstand 03), with or without errors, stores the Prüfdatum (date of the last check), GFA fuel
-- exceptions it only reads; both assignable in the user administration).

-- checked at login: intkey 0 must hold the version '1.0'
INSERT INTO z_version (intkey, version) VALUES (0, '1.0');

-- user groups (i_ben.benutzgr); forward global_startpage_<intkey>
INSERT INTO r_rolle (intkey, ktext, ltext, sortier) VALUES
  (1, 'Admin', 'Administrator', '01'),
  (2, 'Lesen', 'Nur lesender Zugriff', '02'),
  (4, 'Prüfen', 'Prüfende Behörde (Prüfung abgegebener Berichte setzt das Prüfdatum)', '04');

-- administrator: passwort = jasypt digest (SHA-256, salted, JasyptSecurityBean.verschluesseln) of Admin#2026;
-- land/behnr/akz empty and no z_astnr/z_gkznr rows = no data restriction
INSERT INTO i_ben (benkenn, passwort, statusid, gueltig, benutzgr, readonly, bemail)
VALUES ('admin', '435uUeHVxPh0iYj/DkbToHfmICgCn0kZfjcg9k2Qgz18vzdRyJrCBw==', '07', 'J', 1, 'N', 'admin@localhost');

-- option lists of the home and export pages (valid for every year and Land)
INSERT INTO f_auswertungabfrart (schl, sortier, ktext) VALUES
  ('00', '00', 'Freisetzungen'),
  ('01', '01', 'Verbringung mit dem Abwasser');
INSERT INTO f_e11abrueckgabe03 (schl, sortier, ktext) VALUES
  ('01', '01', 'Abgeben'),
  ('02', '02', 'Bearbeitungsrecht übernehmen'),
  ('03', '03', 'Erinnerung senden'),
  ('04', '04', 'Zur Bearbeitung zurückgeben');
INSERT INTO f_e11loeschtyp07 (schl, sortier, ktext) VALUES ('00', '00', 'Alle E11-Daten des Jahres löschen');
INSERT INTO f_e11suchtyp01 (schl, sortier, ktext) VALUES ('00', '00', 'Betriebsstätten suchen');
INSERT INTO f_e11suchtyp02 (schl, sortier, ktext) VALUES
  ('00', '00', 'Übersicht'),
  ('01', '01', 'Prüfung'),
  ('02', '02', 'Prüftext herunterladen'),
  ('04', '04', 'Bericht Emissionserklärung / PRTR (PDF)'),
  ('05', '05', 'Geheimhaltung der Anlagen, Quellen und ihrer Daten aufheben'),
  ('07', '07', 'Emissionserklärung (PDF)'),
  ('08', '08', 'Abgabebestätigung'),
  ('09', '09', 'Emissionen in den PRTR-Bericht übernehmen'),
  ('10', '10', 'Anlagen als Ausnahme nach § 6 kennzeichnen'),
  ('11', '11', 'Emissionserklärung für ausgewählte Anlagen'),
  ('12', '12', 'Als außer Betrieb kennzeichnen'),
  ('13', '13', 'E-Mail an den Betreiber');
INSERT INTO f_e11suchtyp04 (schl, sortier, ktext) VALUES
  ('00', '00', 'Alle Stammdaten aus Kalenderjahr - 1 übernehmen'),
  ('01', '01', 'Betriebsstätte aus dem letzten Vorjahr übernehmen'),
  ('02', '02', 'Alle Stammdaten aus Kalenderjahr - 5 übernehmen'),
  ('03', '03', 'Stammdaten in die Betriebsstätte übernehmen');
INSERT INTO f_e11xmlaktion05 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML-Import als Upgrade'),
  ('01', '01', 'XML-Import mit Löschen'),
  ('02', '02', 'XML-Projektimport');
INSERT INTO f_e11xmlaktion06 (schl, sortier, ktext) VALUES ('00', '00', 'XML1-Export');
INSERT INTO f_e11xmlaktion08 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML0-Export (Bund)'),
  ('01', '01', 'XML0-Export (Land)');
INSERT INTO f_e11xmlaktion09 (schl, sortier, ktext) VALUES ('00', '00', 'XML-Projektimport in die Betriebsstätte');
INSERT INTO f_gfaabrueckgabe03 (schl, sortier, ktext) VALUES
  ('01', '01', 'Abgeben'),
  ('02', '02', 'Bearbeitungsrecht übernehmen'),
  ('03', '03', 'Erinnerung senden'),
  ('04', '04', 'Zur Bearbeitung zurückgeben');
INSERT INTO f_gfaexport (schl, sortier, ktext) VALUES
  ('00', '00', 'XML1-Export'),
  ('01', '01', 'XML5-Export'),
  ('02', '02', 'GFA-Bericht (PDF)');
INSERT INTO f_gfaloeschtyp07 (schl, sortier, ktext) VALUES ('00', '00', 'Alle GFA-Daten des Jahres löschen');
INSERT INTO f_gfasuchtyp01 (schl, sortier, ktext) VALUES ('00', '00', 'GFA suchen');
INSERT INTO f_gfasuchtyp02 (schl, sortier, ktext) VALUES
  ('00', '00', 'Keine Aktion'),
  ('01', '01', 'Prüfung'),
  ('02', '02', 'Prüftext herunterladen'),
  ('03', '03', 'Abgabebestätigung'),
  ('06', '06', 'GFA-Bericht (PDF)'),
  ('07', '07', 'E-Mail an den Betreiber');
INSERT INTO f_gfasuchtyp04 (schl, sortier, ktext) VALUES
  ('00', '00', 'Alle Stammdaten aus Kalenderjahr - 1 übernehmen'),
  ('01', '01', 'GFA aus dem letzten Vorjahr übernehmen'),
  ('02', '02', 'Alle Stammdaten aus Kalenderjahr - 2 übernehmen'),
  ('03', '03', 'Stammdaten in die GFA übernehmen');
INSERT INTO f_gfaxmlaktion05 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML0-Import (Bund)'),
  ('01', '01', 'XML0-Import (Land)'),
  ('02', '02', 'XML1-Import');
INSERT INTO f_gfaxmlaktion06 (schl, sortier, ktext) VALUES ('00', '00', 'XML1-Export');
INSERT INTO f_gfaxmlaktion08 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML0-Export (Bund)'),
  ('01', '01', 'XML0-Export (Land)');
INSERT INTO f_gfaxmlaktion09 (schl, sortier, ktext) VALUES ('00', '00', 'XML1-Import in die GFA');
INSERT INTO f_gfaxmlaktion10 (schl, sortier, ktext) VALUES ('00', '00', 'UBA-Freigabe starten');
INSERT INTO f_prtrabrueckgabe03 (schl, sortier, ktext) VALUES
  ('01', '01', 'Abgeben'),
  ('02', '02', 'Bearbeitungsrecht übernehmen'),
  ('03', '03', 'Erinnerung senden'),
  ('04', '04', 'Zur Bearbeitung zurückgeben');
INSERT INTO f_prtrexport (schl, sortier, ktext) VALUES
  ('00', '00', 'XML1-Export'),
  ('01', '01', 'XML1-Export Abfall'),
  ('02', '02', 'XML1-Export Wasser'),
  ('03', '03', 'XML1-Export Boden'),
  ('04', '04', 'XML1-Export Luft'),
  ('05', '05', 'XML1-Export nur Betriebe über Schwellenwert'),
  ('06', '06', 'XML2-Export (EU)');
INSERT INTO f_prtrloeschtyp07 (schl, sortier, ktext) VALUES ('00', '00', 'Alle PRTR-Daten des Jahres löschen');
INSERT INTO f_prtrsuchtyp01 (schl, sortier, ktext) VALUES
  ('00', '00', 'Betriebe suchen'),
  ('01', '01', 'Auswertung Haupttätigkeit'),
  ('02', '02', 'Auswertung Schadstoff'),
  ('03', '03', 'Auswertung Abfall'),
  ('04', '04', 'Auswertung Schadstoffspektrum'),
  ('05', '05', 'Auswertung Bearbeitungszustand');
INSERT INTO f_prtrsuchtyp02 (schl, sortier, ktext) VALUES
  ('00', '00', 'Übersicht'),
  ('01', '01', 'Prüfung'),
  ('02', '02', 'Prüftext herunterladen'),
  ('04', '04', 'PRTR-Bericht (PDF)'),
  ('05', '05', 'Vertraulichkeit des Betriebs und aller Angaben aufheben'),
  ('06', '06', 'Schwellenwerte als unterschritten melden (Medien ohne Einträge)'),
  ('07', '07', 'PRTR-Bericht UBA (PDF)'),
  ('08', '08', 'Abgabebestätigung'),
  ('09', '09', 'E-Mail an den Betreiber');
INSERT INTO f_prtrsuchtyp04 (schl, sortier, ktext) VALUES
  ('00', '00', 'Alle Stammdaten aus Kalenderjahr - 1 übernehmen'),
  ('01', '01', 'Betrieb aus dem letzten Vorjahr übernehmen'),
  ('02', '02', 'Alle Stammdaten aus Kalenderjahr - 2 übernehmen'),
  ('03', '03', 'Stammdaten in den Betrieb übernehmen');
INSERT INTO f_prtrxmlaktion05 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML0-Import (Bund)'),
  ('01', '01', 'XML0-Import (Land)'),
  ('02', '02', 'XML1-Import'),
  ('03', '03', 'XML4-Import Prüfergebnisse Abfall'),
  ('04', '04', 'XML4-Import Prüfergebnisse Wasser');
INSERT INTO f_prtrxmlaktion06 (schl, sortier, ktext) VALUES ('00', '00', 'XML1-Export');
INSERT INTO f_prtrxmlaktion08 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML0-Export (Bund)'),
  ('01', '01', 'XML0-Export (Land)');
INSERT INTO f_prtrxmlaktion09 (schl, sortier, ktext) VALUES ('00', '00', 'XML1-Import in den Betrieb');
INSERT INTO f_prtrxmlaktion10 (schl, sortier, ktext) VALUES ('00', '00', 'UBA-Freigabe starten');
INSERT INTO f_stammdatenloeschtyp05 (schl, sortier, ktext) VALUES
  ('00', '00', 'Alle Anlagenstammdaten des Jahres löschen');
INSERT INTO f_stammdatensuchtyp01 (schl, sortier, ktext) VALUES ('00', '00', 'Arbeitsstätten suchen');
INSERT INTO f_stammdatensuchtyp02 (schl, sortier, ktext) VALUES
  ('00', '00', 'Übersicht'),
  ('01', '01', 'Prüfung'),
  ('02', '02', 'Prüftext herunterladen'),
  ('03', '03', 'Abgleich mit den Modulen'),
  ('04', '04', 'Abgleichtext herunterladen'),
  ('05', '05', 'Umschlüsselung'),
  ('06', '06', 'Gesamtübersicht (PDF)');
INSERT INTO f_stammdatenxmlaktion03 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML0-Import (Referenzdaten Bund)'),
  ('01', '01', 'XML0-Import (Referenzdaten Land)'),
  ('02', '02', 'XML1-Import nur Stammdaten'),
  ('03', '03', 'XML1-Import mit den Daten der Module');
INSERT INTO f_stammdatenxmlaktion04 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML1-Export'),
  ('01', '01', 'XML1-Export nur Stammdaten');
INSERT INTO f_stammdatenxmlaktion06 (schl, sortier, ktext) VALUES
  ('00', '00', 'XML0-Export (Bund)'),
  ('01', '01', 'XML0-Export (Land)');
INSERT INTO f_stammexport (schl, sortier, ktext) VALUES
  ('00', '00', 'XML1-Export nur Stammdaten'),
  ('01', '01', 'XML1-Export'),
  ('02', '02', 'PDF-Export');

-- reference tables: valid for Land '00' (all) or '05' (Nordrhein-Westfalen) from 2000 on
INSERT INTO r0001 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('J', '00', '2000', '9999', 'J', 'Ja', 'Ja'),
  ('N', '00', '2000', '9999', 'N', 'Nein', 'Nein');
INSERT INTO r0002 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('00', '00', '2000', '9999', '00', 'Neu', 'Neu'),
  ('01', '00', '2000', '9999', '01', 'In Bearbeitung', 'In Bearbeitung'),
  ('02', '00', '2000', '9999', '02', 'Importiert', 'Importiert'),
  ('03', '00', '2000', '9999', '03', 'Abgegeben', 'Abgegeben'),
  ('04', '00', '2000', '9999', '04', 'Abgegeben (Ausnahme)', 'Abgegeben (Ausnahme)'),
  ('05', '00', '2000', '9999', '05', 'Geprüft', 'Geprüft'),
  ('06', '00', '2000', '9999', '06', 'Freigegeben', 'Freigegeben');
INSERT INTO r0051 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Erstanmeldung', 'Erstanmeldung'),
  ('05', '00', '2000', '9999', '05', 'Einmalpasswort vergeben', 'Einmalpasswort vergeben'),
  ('06', '00', '2000', '9999', '06', 'Einmalpasswort verwendet', 'Einmalpasswort verwendet'),
  ('07', '00', '2000', '9999', '07', 'Aktiv', 'Aktiv'),
  ('08', '00', '2000', '9999', '08', 'Erneute Anmeldung', 'Erneute Anmeldung');
-- r1001.ktext begins with the Land's two-letter code: UserObject.getLandDBString keeps its first two characters
-- (the "Bundesland:" of the evaluation headers)
INSERT INTO r1001 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, lbehname, lbehort, lbehurl) VALUES
  ('05', '00', '2000', '9999', '05', 'NW Nordrhein-Westfalen', 'Nordrhein-Westfalen', 'Landesamt für Umwelt NRW', 'Recklinghausen', NULL);
INSERT INTO r1002 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, behnr, behort, behplz, behstr, behemail) VALUES
  ('051', '05', '2000', '9999', '051', 'Bezirksregierung Düsseldorf', 'Bezirksregierung Düsseldorf', '051', 'Düsseldorf', '40474', 'Cecilienallee 2', 'poststelle@brd.example.org'),
  ('053', '05', '2000', '9999', '053', 'Bezirksregierung Köln', 'Bezirksregierung Köln', '053', 'Köln', '50667', 'Zeughausstraße 2-10', 'poststelle@brk.example.org');
-- NACE (r1004), PRTR activity (r1103) and river basin (r1007) codes as xml2/process/Translator reads them for the
-- EU-PRTR file: 3511 -> 35.11, 1.c -> 1.(c), 200 -> DE2000
INSERT INTO r1004 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('3511', '00', '2000', '9999', '3511', 'Elektrizitätserzeugung', 'Elektrizitätserzeugung'),
  ('2410', '00', '2000', '9999', '2410', 'Erzeugung von Roheisen, Stahl und Ferrolegierungen', 'Erzeugung von Roheisen, Stahl und Ferrolegierungen'),
  ('3821', '00', '2000', '9999', '3821', 'Behandlung und Beseitigung nicht gefährlicher Abfälle', 'Behandlung und Beseitigung nicht gefährlicher Abfälle');
INSERT INTO r1005 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('25832', '00', '2000', '9999', '25832', 'ETRS89 / UTM Zone 32N', 'ETRS89 / UTM Zone 32N');
INSERT INTO r1006 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Betriebs- und Geschäftsgeheimnis', 'Betriebs- und Geschäftsgeheimnis'),
  ('02', '00', '2000', '9999', '02', 'Öffentliche Sicherheit', 'Öffentliche Sicherheit');
INSERT INTO r1007 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, refgewae) VALUES
  ('200', '00', '2000', '9999', '200', 'Rhein', 'Rhein', '01'),
  ('300', '00', '2000', '9999', '300', 'Maas', 'Maas', NULL);
INSERT INTO r1008 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Rhein', 'Rhein'),
  ('02', '00', '2000', '9999', '02', 'Ruhr', 'Ruhr');
-- Prüfstatus: r1009 and r1010 each label the Prüfstatus gesamt (PRTR pruefg: edit form r1009, search and PRTR-Bericht
-- r1010; E11 pruefg) and the status of a medium (PRTR pruefl/pruefb/pruefw/pruefa: edit form r1010, search r1009; E11
-- pruefl), r1009 the GFA pruefgfa too, so both hold the same rows. Only PRTR reads the codes: XEU takes pruefg
-- 01/03/04/05/08/09 into the EU file, 01/05/08 with stated confidentiality reasons set aside (01 reports them as a
-- contradiction); the PRTR-Bericht UBA shows the report for the same pruefg codes and shows a medium's rows with
-- reasons openly for 01/05/08. The code writes 02 (year copy, a change by the Betrieb), 01 for a medium (a change by
-- the Betrieb, E11 year copy) and N (E11, Geheimhaltung aufheben)
INSERT INTO r1009 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('00', '00', '2000', '9999', '00', 'Nicht geprüft – PRTR: Schutzgründe gelten; gesamt: nicht in die EU-Datei', 'Nicht geprüft. PRTR, Prüfstatus gesamt: nicht in die EU-Datei, PRTR-Bericht UBA nur mit Kenn-Nr. und Name; Prüfstatus eines Mediums: Angaben mit Schutzgründen im PRTR-Bericht UBA verdeckt'),
  ('01', '00', '2000', '9999', '01', 'Ohne Schutzgründe – PRTR: offen; gesamt: in die EU-Datei, Schutzgründe als Widerspruch gemeldet', 'Ohne Schutzgründe. PRTR, Prüfstatus gesamt: in die EU-Datei, angegebene Schutzgründe nicht angewandt und im Protokoll als Widerspruch gemeldet, PRTR-Bericht UBA offen; Prüfstatus eines Mediums: im PRTR-Bericht UBA offen. Gesetzt für ein Medium (PRTR Abfall, E11 Prüfung Land), wenn der Betrieb dessen Angaben ändert, und bei der E11-Jahresübernahme'),
  ('02', '00', '2000', '9999', '02', 'Erneut zu prüfen – PRTR: Schutzgründe gelten; gesamt: nicht in die EU-Datei', 'Erneut zu prüfen. Gesetzt bei der Jahresübernahme und wenn der Betrieb Angaben zur Vertraulichkeit ändert (PRTR, E11). PRTR, Prüfstatus gesamt: nicht in die EU-Datei, PRTR-Bericht UBA nur mit Kenn-Nr. und Name; Prüfstatus eines Mediums: Angaben mit Schutzgründen im PRTR-Bericht UBA verdeckt'),
  ('03', '00', '2000', '9999', '03', 'Geprüft, Schutzgründe gelten – PRTR: geschützte Angaben vertraulich; gesamt: in die EU-Datei', 'Geprüft, Schutzgründe gelten. PRTR, Prüfstatus gesamt: in die EU-Datei, Angaben mit Schutzgründen nach den Freigaben des Betriebs vertraulich, im PRTR-Bericht UBA verdeckt; Prüfstatus eines Mediums: Angaben mit Schutzgründen im PRTR-Bericht UBA verdeckt'),
  ('04', '00', '2000', '9999', '04', 'Geprüft, Schutzgründe gelten – PRTR: geschützte Angaben vertraulich; gesamt: in die EU-Datei', 'Geprüft, Schutzgründe gelten. PRTR, Prüfstatus gesamt: in die EU-Datei, Angaben mit Schutzgründen nach den Freigaben des Betriebs vertraulich, im PRTR-Bericht UBA verdeckt; Prüfstatus eines Mediums: Angaben mit Schutzgründen im PRTR-Bericht UBA verdeckt'),
  ('05', '00', '2000', '9999', '05', 'Geprüft, Schutzgründe aufgehoben – PRTR: offen; gesamt: in die EU-Datei', 'Geprüft, Schutzgründe aufgehoben. PRTR, Prüfstatus gesamt: in die EU-Datei, Schutzgründe nicht angewandt, PRTR-Bericht UBA offen; Prüfstatus eines Mediums: im PRTR-Bericht UBA offen'),
  ('08', '00', '2000', '9999', '08', 'Geprüft, Schutzgründe aufgehoben – PRTR: offen; gesamt: in die EU-Datei', 'Geprüft, Schutzgründe aufgehoben. PRTR, Prüfstatus gesamt: in die EU-Datei, Schutzgründe nicht angewandt, PRTR-Bericht UBA offen; Prüfstatus eines Mediums: im PRTR-Bericht UBA offen'),
  ('09', '00', '2000', '9999', '09', 'Geprüft, Schutzgründe gelten – PRTR: geschützte Angaben vertraulich; gesamt: in die EU-Datei', 'Geprüft, Schutzgründe gelten. PRTR, Prüfstatus gesamt: in die EU-Datei, Angaben mit Schutzgründen nach den Freigaben des Betriebs vertraulich, im PRTR-Bericht UBA verdeckt; Prüfstatus eines Mediums: Angaben mit Schutzgründen im PRTR-Bericht UBA verdeckt'),
  ('N', '00', '2000', '9999', 'N', 'Geheimhaltung aufgehoben (E11) – PRTR: Schutzgründe gelten; gesamt: nicht in die EU-Datei', 'Geheimhaltung aufgehoben: gesetzt, wenn E11 die Geheimhaltung der Anlagen, Quellen und ihrer Daten aufhebt. PRTR wie nicht geprüft: nicht in die EU-Datei, Angaben mit Schutzgründen im PRTR-Bericht UBA verdeckt');
INSERT INTO r1010 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext)
  SELECT schl, bland, jahrvon, jahrbis, sortier, ktext, ltext FROM r1009;
-- Änderungsstatus as the Stammdatenabgleich (SArbBean.matchMasterData) writes it: the modules with differences
INSERT INTO r1011 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('00', '00', '2000', '9999', '00', 'Keine Unterschiede', 'Keine Unterschiede'),
  ('01', '00', '2000', '9999', '01', 'Unterschiede PRTR', 'Unterschiede PRTR'),
  ('02', '00', '2000', '9999', '02', 'Unterschiede 11. BImSchV', 'Unterschiede 11. BImSchV'),
  ('03', '00', '2000', '9999', '03', 'Unterschiede GFA', 'Unterschiede GFA'),
  ('04', '00', '2000', '9999', '04', 'Unterschiede PRTR und 11. BImSchV', 'Unterschiede PRTR und 11. BImSchV'),
  ('05', '00', '2000', '9999', '05', 'Unterschiede PRTR und GFA', 'Unterschiede PRTR und GFA'),
  ('06', '00', '2000', '9999', '06', 'Unterschiede 11. BImSchV und GFA', 'Unterschiede 11. BImSchV und GFA'),
  ('07', '00', '2000', '9999', '07', 'Unterschiede PRTR, 11. BImSchV und GFA', 'Unterschiede PRTR, 11. BImSchV und GFA');
INSERT INTO r1101 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, eepflich) VALUES
  ('1.1', '00', '2000', '9999', '1.1', 'Feuerungsanlagen ab 50 MW Feuerungswärmeleistung', 'Feuerungsanlagen ab 50 MW Feuerungswärmeleistung', 'J'),
  ('8.1.1', '00', '2000', '9999', '8.1.1', 'Thermische Behandlung von Abfällen', 'Thermische Behandlung von Abfällen', 'J');
INSERT INTO r1102 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('1.1', '00', '2000', '9999', '1.1', 'Verbrennung von Brennstoffen in Anlagen ab 50 MW', 'Verbrennung von Brennstoffen in Anlagen ab 50 MW'),
  ('5.2', '00', '2000', '9999', '5.2', 'Abfallverbrennung', 'Abfallverbrennung'),
  ('999', '00', '2000', '9999', '999', 'Keine Tätigkeit nach IE-Richtlinie', 'Keine Tätigkeit nach IE-Richtlinie');
INSERT INTO r1103 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('1.c', '00', '2000', '9999', '1.c', 'Wärmekraftwerke und andere Verbrennungsanlagen', 'Wärmekraftwerke und andere Verbrennungsanlagen'),
  ('5.b', '00', '2000', '9999', '5.b', 'Verbrennungsanlagen für nicht gefährliche Abfälle', 'Verbrennungsanlagen für nicht gefährliche Abfälle'),
  ('999', '00', '2000', '9999', '999', 'Keine PRTR-Tätigkeit', 'Keine PRTR-Tätigkeit');
INSERT INTO r1105 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('MW', '00', '2000', '9999', 'MW', 'Megawatt', 'Megawatt'),
  ('t/h', '00', '2000', '9999', 't/h', 'Tonnen je Stunde', 'Tonnen je Stunde');
INSERT INTO r1106 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Feuerungswärmeleistung', 'Feuerungswärmeleistung'),
  ('02', '00', '2000', '9999', '02', 'Durchsatz', 'Durchsatz');
INSERT INTO r1201 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('M', '00', '2000', '9999', 'M', 'Gemessen', 'Gemessen'),
  ('C', '00', '2000', '9999', 'C', 'Berechnet', 'Berechnet'),
  ('E', '00', '2000', '9999', 'E', 'Geschätzt', 'Geschätzt');
INSERT INTO r1315 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Normalbetrieb', 'Normalbetrieb'),
  ('02', '00', '2000', '9999', '02', 'Anfahrbetrieb', 'Anfahrbetrieb');
INSERT INTO r2001 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('1', '00', '2000', '9999', '1', 'Schwellenwert nicht überschritten', 'Schwellenwert nicht überschritten'),
  ('2', '00', '2000', '9999', '2', 'Schwellenwert überschritten', 'Schwellenwert überschritten'),
  ('3', '00', '2000', '9999', '3', 'Schwellenwert teilweise überschritten', 'Schwellenwert teilweise überschritten'),
  ('4', '00', '2000', '9999', '4', 'Kein Kennzeichen', 'Kein Kennzeichen (keine Einträge mit Schwellenwert)'),
  ('5', '00', '2000', '9999', '5', 'Unterschreitung gemeldet (keine Einträge)', 'Unterschreitung der Schwellenwerte gemeldet (keine Einträge)');
INSERT INTO r2002 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('L', '00', '2000', '9999', 'L', 'Luft', 'Luft'),
  ('W', '00', '2000', '9999', 'W', 'Wasser', 'Wasser'),
  ('B', '00', '2000', '9999', 'B', 'Boden', 'Boden');
INSERT INTO r2003 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, refstfgr) VALUES
  ('001', '00', '2000', '9999', '001', 'Methan (CH4)', 'Methan (CH4)', '1'),
  ('003', '00', '2000', '9999', '003', 'Kohlendioxid (CO2)', 'Kohlendioxid (CO2)', '1'),
  ('008', '00', '2000', '9999', '008', 'Stickoxide (NOx/NO2)', 'Stickoxide (NOx/NO2)', '2'),
  ('011', '00', '2000', '9999', '011', 'Schwefeloxide (SOx/SO2)', 'Schwefeloxide (SOx/SO2)', '2'),
  ('018', '00', '2000', '9999', '018', 'Cadmium und Verbindungen (als Cd)', 'Cadmium und Verbindungen (als Cd)', '3');
INSERT INTO r2004 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('1', '00', '2000', '9999', '1', 'Treibhausgase', 'Treibhausgase'),
  ('2', '00', '2000', '9999', '2', 'Andere Gase', 'Andere Gase'),
  ('3', '00', '2000', '9999', '3', 'Schwermetalle', 'Schwermetalle');
INSERT INTO r2006 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, refbstm, reffreisl, reffreisw, reffreisb, refverbw, schl1) VALUES
  ('CEN/ISO', '00', '2000', '9999', 'CEN/ISO', 'Genormte Messmethode', 'Genormte Messmethode', 'M', 'J', 'J', 'J', 'J', 'CEN/ISO'),
  ('PER', '00', '2000', '9999', 'PER', 'Behördlich vorgeschriebene Messmethode', 'Behördlich vorgeschriebene Messmethode', 'M', 'J', 'J', 'J', 'J', 'PER'),
  ('ETS', '00', '2000', '9999', 'ETS', 'Emissionshandel', 'Emissionshandel', 'C', 'J', 'N', 'N', 'N', 'ETS'),
  ('MAB', '00', '2000', '9999', 'MAB', 'Massenbilanz', 'Massenbilanz', 'C', 'J', 'J', 'J', 'J', 'MAB');
INSERT INTO r2007 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('1', '00', '2000', '9999', '1', 'Gefährlicher Abfall', 'Gefährlicher Abfall'),
  ('2', '00', '2000', '9999', '2', 'Nicht gefährlicher Abfall', 'Nicht gefährlicher Abfall');
INSERT INTO r2008 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('DE', '00', '2000', '9999', 'DE', 'Deutschland', 'Deutschland'),
  ('NL', '00', '2000', '9999', 'NL', 'Niederlande', 'Niederlande');
INSERT INTO r2009 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('R', '00', '2000', '9999', 'R', 'Verwertung', 'Verwertung'),
  ('D', '00', '2000', '9999', 'D', 'Beseitigung', 'Beseitigung');
INSERT INTO r2010 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Inland', 'Inland'),
  ('02', '00', '2000', '9999', '02', 'Ausland', 'Ausland');
INSERT INTO r2011 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, refbstm) VALUES
  ('CEN/ISO', '00', '2000', '9999', 'CEN/ISO', 'Genormte Messmethode', 'Genormte Messmethode', 'M'),
  ('MAB', '00', '2000', '9999', 'MAB', 'Massenbilanz', 'Massenbilanz', 'C');
INSERT INTO r2012 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, auswahl) VALUES
  ('01', '00', '2000', '9999', '01', 'Vertraulichkeit von Beratungen', 'Vertraulichkeit von Beratungen', NULL),
  ('02', '00', '2000', '9999', '02', 'Internationale Beziehungen und öffentliche Sicherheit', 'Internationale Beziehungen und öffentliche Sicherheit', NULL),
  ('03', '00', '2000', '9999', '03', 'Geschäfts- und Betriebsgeheimnis', 'Geschäfts- und Betriebsgeheimnis', NULL);
INSERT INTO r2014 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, refbstv, refpstf, refmed) VALUES
  ('EN 14792', '00', '2000', '9999', 'EN 14792', 'Stickoxide, Chemilumineszenz', 'Stickoxide, Chemilumineszenz', 'CEN/ISO', '008', 'L');
-- r3001 holds the fuels of r3005 and the animals of r3006 too: an edit of a Brennstoff or a Tierhaltung takes the name
-- of its Stoffnr from r3001; phase is the Aggregatzustand (r3010) an emission takes over from the Stoffsuche
INSERT INTO r3001 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, casnr, phase) VALUES
  ('00001120', '00', '2000', '9999', '00001120', 'Kohlendioxid', 'Kohlendioxid', '124-38-9', '3'),
  ('00090210', '00', '2000', '9999', '00090210', 'Gesamtstaub', 'Gesamtstaub', NULL, '1'),
  ('00090290', '00', '2000', '9999', '00090290', 'Feinstaub PM10', 'Feinstaub PM10', NULL, '1'),
  ('01', '00', '2000', '9999', '01', 'Erdgas', 'Erdgas', NULL, '3'),
  ('02', '00', '2000', '9999', '02', 'Heizöl EL', 'Heizöl EL', NULL, '4'),
  ('03', '00', '2000', '9999', '03', 'Rinder', 'Rinder', NULL, NULL),
  ('04', '00', '2000', '9999', '04', 'Schweine', 'Schweine', NULL, NULL);
INSERT INTO r3002 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, eepflich) VALUES
  ('0', '00', '2000', '9999', '0', 'Nicht erklärungspflichtig', 'Nicht erklärungspflichtig', 'N'),
  ('1', '00', '2000', '9999', '1', 'Erklärungspflichtig', 'Erklärungspflichtig', 'J'),
  ('2', '00', '2000', '9999', '2', 'Ausnahme nach § 6', 'Ausnahme nach § 6', 'N'),
  ('5', '00', '2000', '9999', '5', 'Ausnahme', 'Ausnahme', 'N');
INSERT INTO r3003 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('A', '00', '2000', '9999', 'A', 'Außer Betrieb', 'Außer Betrieb'),
  ('V', '00', '2000', '9999', 'V', 'Vereinfachte Erklärung', 'Vereinfachte Erklärung');
-- Verwendung as the code reads it: the emission calculation burns 05 (the fuel form's code, summed by the energy checks);
-- 01 and 03 are used up unburnt, the Tierhaltung files its animals under 03
INSERT INTO r3004 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Einsatzstoff (nicht verbrannt)', 'Einsatzstoff, nicht verbrannt: Emission = Einsatzmenge × Emissionsfaktor'),
  ('03', '00', '2000', '9999', '03', 'Einsatzstoff / Tierhaltung (nicht verbrannt)', 'Einsatzstoff, nicht verbrannt: Emission = Einsatzmenge × Emissionsfaktor; jede Tierhaltung führt ihre Tiere hier (Einsatzmenge = Tierzahl × Masse × Haltungstage / Jahrestage)'),
  ('05', '00', '2000', '9999', '05', 'Brennstoff (Energieeinsatz)', 'Brennstoff mit Energieeinsatz (Brennstoffangaben)');
INSERT INTO r3005 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, phase, heizwert, dichte) VALUES
  ('01', '00', '2000', '9999', '01', 'Erdgas', 'Erdgas', 'g', 36, 0.8),
  ('02', '00', '2000', '9999', '02', 'Heizöl EL', 'Heizöl EL', 'l', 42.6, 0.84);
INSERT INTO r3006 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, masse) VALUES
  ('03', '00', '2000', '9999', '03', 'Rinder', 'Rinder', 500),
  ('04', '00', '2000', '9999', '04', 'Schweine', 'Schweine', 100);
INSERT INTO r3007 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Schornstein', 'Schornstein'),
  ('02', '00', '2000', '9999', '02', 'Diffuse Quelle', 'Diffuse Quelle');
INSERT INTO r3008 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, fpm10, fpm25, fpm01) VALUES
  ('01', '00', '2000', '9999', '01', 'Gewebefilter', 'Gewebefilter', NULL, NULL, NULL),
  ('02', '00', '2000', '9999', '02', 'Elektrofilter', 'Elektrofilter', NULL, NULL, NULL);
INSERT INTO r3009 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Einzelanlage', 'Einzelanlage'),
  ('02', '00', '2000', '9999', '02', 'Kombinierte Anlage', 'Kombinierte Anlage');
INSERT INTO r3010 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('1', '00', '2000', '9999', '1', 'Fest', 'Fest'),
  ('3', '00', '2000', '9999', '3', 'Gasförmig', 'Gasförmig'),
  ('4', '00', '2000', '9999', '4', 'Flüssig', 'Flüssig');
INSERT INTO r3011 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Aus der Abgasreinigung', 'Anteil aus der Abgasreinigung abgeleitet'),
  ('02', '00', '2000', '9999', '02', 'Standardanteil', 'Standardanteil (PM10 35 %, PM2,5 10 %)'),
  ('03', '00', '2000', '9999', '03', 'Eingegeben', 'Anteil eingegeben');
INSERT INTO r3012 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('1', '00', '2000', '9999', '1', 'Gefasst', 'Gefasst'),
  ('2', '00', '2000', '9999', '2', 'Diffus', 'Diffus');
INSERT INTO r4001 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, bv) VALUES
  ('1', '00', '2000', '9999', '1', '13. BImSchV', '13. BImSchV', '13'),
  ('2', '00', '2000', '9999', '2', '17. BImSchV', '17. BImSchV', '17'),
  ('3', '00', '2000', '9999', '3', '44. BImSchV', '44. BImSchV', '44');
-- plant types by report kind and commissioning date (GGfaAction.getAnlageTypFor)
INSERT INTO r4002 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, refbericht) VALUES
  ('11', '00', '2000', '9999', '11', 'Betriebsaufnahme ab 01.07.1987', 'Betriebsaufnahme ab dem 01.07.1987', '1'),
  ('12', '00', '2000', '9999', '12', 'Betriebsaufnahme vor 01.07.1987', 'Betriebsaufnahme vor dem 01.07.1987', '1'),
  ('21', '00', '2000', '9999', '21', 'Betriebsaufnahme ab 07.01.2014', 'Betriebsaufnahme ab dem 07.01.2014', '2'),
  ('22', '00', '2000', '9999', '22', 'Betriebsaufnahme 27.11.2003 bis 06.01.2014', 'Betriebsaufnahme vom 27.11.2003 bis zum 06.01.2014', '2'),
  ('23', '00', '2000', '9999', '23', 'Betriebsaufnahme vor 27.11.2003', 'Betriebsaufnahme vor dem 27.11.2003', '2'),
  ('31', '00', '2000', '9999', '31', 'Betriebsaufnahme ab 07.01.2014', 'Betriebsaufnahme ab dem 07.01.2014', '3'),
  ('32', '00', '2000', '9999', '32', 'Betriebsaufnahme vor 07.01.2014', 'Betriebsaufnahme vor dem 07.01.2014', '3');
INSERT INTO r4003 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Rostfeuerung', 'Rostfeuerung'),
  ('02', '00', '2000', '9999', '02', 'Wirbelschichtfeuerung', 'Wirbelschichtfeuerung');
INSERT INTO r4004 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Erweiterung', 'Erweiterung'),
  ('02', '00', '2000', '9999', '02', 'Änderung der Feuerung', 'Änderung der Feuerung');
INSERT INTO r4005 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, refbericht) VALUES
  ('01', '00', '2000', '9999', '01', 'Feste Brennstoffe', 'Feste Brennstoffe', '1'),
  ('02', '00', '2000', '9999', '02', 'Flüssige Brennstoffe', 'Flüssige Brennstoffe', '1'),
  ('03', '00', '2000', '9999', '03', 'Gasförmige Brennstoffe', 'Gasförmige Brennstoffe', '1');
INSERT INTO r4006 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext, refbrkat, ausn) VALUES
  ('0101', '00', '2000', '9999', '0101', 'Steinkohle', 'Steinkohle', '01', 'N'),
  ('0201', '00', '2000', '9999', '0201', 'Heizöl', 'Heizöl', '02', 'N'),
  ('0202', '00', '2000', '9999', '0202', 'Heizöl S', 'Heizöl S (schwefelreich)', '02', 'J'),
  ('0301', '00', '2000', '9999', '0301', 'Erdgas', 'Erdgas', '03', 'N');
INSERT INTO r4007 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('M', '00', '2000', '9999', 'M', 'Gemessen', 'Gemessen'),
  ('C', '00', '2000', '9999', 'C', 'Berechnet', 'Berechnet');
INSERT INTO r4008 (schl, bland, jahrvon, jahrbis, sortier, ktext, ltext) VALUES
  ('01', '00', '2000', '9999', '01', 'Ausnahme nach Genehmigung', 'Ausnahme nach Genehmigung');
INSERT INTO r1003 (schl, bland, jahrvon, ktext, jahrbis, sortier, ltext, plz) VALUES
  ('05111000', '05', '2000', 'Düsseldorf', '9999', '05111000', 'Düsseldorf', '40213'),
  ('05315000', '05', '2000', 'Köln', '9999', '05315000', 'Köln', '50667');
INSERT INTO r1013 (behnr, astnr, gemde, bland, jahrvon, jahrbis) VALUES ('051', '001', '05111000', '05', '2000', '9999');
INSERT INTO r1104 (schl, bland, jahrvon, jahrbis, nrprtr, nrprtrgr, nrivu, nr4bv)
VALUES ('1', '00', '2000', '9999', '1.c', '1', '1.1', '1.1'), ('2', '00', '2000', '9999', '5.b', '5', '5.2', '8.1.1'),
  ('3', '00', '2000', '9999', '999', NULL, '999', NULL);
INSERT INTO r1316 (schl, bland, jahrvon, refkey, jahrbis, sortier, ktext, ltext)
VALUES ('01', '00', '2000', '01', '9999', '01', 'Dauerbetrieb', 'Dauerbetrieb');
-- E11 emission calculation: operation (r1310: GHS substance/use/4. BImSchV no. -> default Emissionsverursacher r1311,
-- factor spectrum r1312), separation degrees per waste gas cleaning (r1313 per substance, r1314 per aggregate state);
-- a fuel under Verwendung 05 burns (CalcBean.calc06): kg = Einsatz (t) * efaktor * Heizwert / r3005.heizwert, so Erdgas
-- CO2 is 56 kg/GJ * 45 GJ/t (1250 m3/t at 0.8 kg/m3, 36 MJ/m3) = 2520 kg/t
INSERT INTO r1310 (schl, bland, jahrvon, jahrbis, refvorg, refspekt, stoffnr, verwend, nr4bv, nrbeart, nrbetyp)
VALUES ('0001', '00', '2000', '9999', '0001', '0001', '00001120', '01', '1.1', '%', '%'),
  ('0002', '00', '2000', '9999', '0001', '0002', '01', '05', '1.1', '%', '%');
INSERT INTO r1311 (schl, bland, jahrvon, jahrbis, evart, evbez, abgasvol, feuchte, temper)
VALUES ('0001', '00', '2000', '9999', '01', 'Kesselabgas', 10000, 5, 150);
INSERT INTO r1312 (schl, bland, jahrvon, jahrbis, efspektr, stoffnr, aggrnr, efaktor, ermartkm) VALUES
  ('0001', '00', '2000', '9999', '0001', '00001120', '3', 56, 'C'),
  ('0002', '00', '2000', '9999', '0001', '00090210', '1', 0.5, 'C'),
  ('0003', '00', '2000', '9999', '0002', '00001120', '3', 2520, 'C');
INSERT INTO r1313 (schl, bland, jahrvon, jahrbis, stoffnr, aggrnr, agrnr, abgrad)
VALUES ('0001', '00', '2000', '9999', '00090210', '1', '02', 80);
INSERT INTO r1314 (schl, bland, jahrvon, jahrbis, aggrnr, agrnr, abgrad)
VALUES ('0001', '00', '2000', '9999', '1', '01', 90);
-- PRTR emission calculation (PBerech): procedure per activity/medium/input (r1321, eingabes = input page 01..05)
-- -> factor spectrum r1322 (release = efaktor * menge / ufaktor)
INSERT INTO r1321 (schl, bland, jahrvon, jahrbis, nrprtr, eingabes, medium, nrverfah, bverfah, refstoff, stoffnam, refspekt)
VALUES ('0001', '00', '2000', '9999', '1.c', '01', 'L', '01', 'Feuerung', '0301', 'Erdgas', '0001');
INSERT INTO r1322 (schl, bland, jahrvon, jahrbis, efspektr, stoffnr, stoffnam, efaktor, einheit, ufaktor, bestim, bvcode)
VALUES ('0001', '00', '2000', '9999', '0001', '008', 'Stickoxide', 2, 'kg/t', 1, 'C', 'MAB');
-- E11 substance -> PRTR pollutant with factor (E11 to PRTR comparison)
INSERT INTO r3013 (schl, bland, jahrvon, jahrbis, refestf, refpstf, sfaktor) VALUES ('0001', '00', '2000', '9999', '00001120', '003', 1);
-- PRTR thresholds (kg/a) per medium and pollutant; the pollutant list box joins r2003 with r2005
INSERT INTO r2005 (schl, bland, jahrvon, jahrbis, refmed, refpstf, schwellw) VALUES
  ('L001', '00', '2000', '9999', 'L', '001', 100000), ('L003', '00', '2000', '9999', 'L', '003', 100000000),
  ('L008', '00', '2000', '9999', 'L', '008', 100000), ('L011', '00', '2000', '9999', 'L', '011', 150000),
  ('L018', '00', '2000', '9999', 'L', '018', 10), ('W018', '00', '2000', '9999', 'W', '018', 5),
  ('B018', '00', '2000', '9999', 'B', '018', 5),
  ('W062', '00', '2000', '9999', 'W', '062', 200), ('B062', '00', '2000', '9999', 'B', '062', 200);
INSERT INTO r2013 (schl, bland, jahrvon, jahrbis, name, ort, plz, strasse, nr) VALUES
  ('05', '05', '2000', '9999', 'Landesamt für Umwelt NRW', 'Recklinghausen', '45659', 'Leibnizstraße', '10');
-- Stammdaten check rules (PruefStammdaten): typ e = Fehler, w = Hinweis; $<field> takes the value of xfields
INSERT INTO z_pruef (modul, nr, typ, kriterium, beschreibung, bland, jahrvon, jahrbis, xwhere, xfields) VALUES
  ('s_arb', 1, 'e', 'Name', 'Der Name der Arbeitsstätte $astnr fehlt.', '00', '2000', '9999', 's_arb.name1 IS NULL', 's_arb.astnr'),
  ('s_arb', 2, 'w', 'E-Mail', 'Für die Arbeitsstätte $astnr ist keine E-Mail-Adresse angegeben.', '00', '2000', '9999', 's_arb.email IS NULL', 's_arb.astnr'),
  ('s_anl', 1, 'w', 'Leistung', 'Für die Anlage $anlnr ist keine Leistung angegeben.', '00', '2000', '9999', 's_anl.leistung IS NULL', 's_anl.anlnr'),
  ('s_que', 1, 'e', 'Koordinaten', 'Für die Quelle $quellnr fehlen die Koordinaten.', '00', '2000', '9999', '(s_que.rechts IS NULL OR s_que.hoch IS NULL)', 's_que.quellnr'),
  ('p_betrieb', 1, 'e', 'Name', 'Der Name des Betriebs $kennnr fehlt.', '00', '2000', '9999', 'p_betrieb.name1 IS NULL', 'p_betrieb.kennnr'),
  ('p_betrieb', 2, 'w', 'E-Mail', 'Für den Betrieb $kennnr ist keine E-Mail-Adresse angegeben.', '00', '2000', '9999', 'p_betrieb.email IS NULL', 'p_betrieb.kennnr');
-- GFA fuel line check (GBrennBean.pruefeEintraege)
INSERT INTO z_pruef (modul, nr, typ, kriterium, beschreibung, bland, jahrvon, jahrbis, xwhere, xfields) VALUES
  ('g_brenn', 1, 'e', 'Energieeinsatz', 'Für den Brennstoff $brstoffnr ist kein Energieeinsatz über 0 TJ angegeben.', '00', '2000', '9999', 'COALESCE(g_brenn.engeins, 0) <= 0', 'g_brenn.brstoffnr');
-- E11 check rules (PruefE11, EBetrstBean.pruefeEintrag)
INSERT INTO z_pruef (modul, nr, typ, kriterium, beschreibung, bland, jahrvon, jahrbis, xwhere, xfields) VALUES
  ('e_betrst', 1, 'e', 'Name', 'Der Name der Betriebsstätte $astnr fehlt.', '00', '2000', '9999', 'e_betrst.name1 IS NULL', 'e_betrst.astnr'),
  ('e_betrst', 2, 'w', 'E-Mail', 'Für die Betriebsstätte $astnr ist keine E-Mail-Adresse angegeben.', '00', '2000', '9999', 'e_betrst.email IS NULL', 'e_betrst.astnr');

-- page rights: every page name the code checks, plus its field-colour variants (data pages) and the
-- list-entry rights <table>_<schl>; each also as <name>_bearb<Bearbeitungsstand 00..06>
INSERT INTO r_objekt (text)
SELECT n || b FROM (
  SELECT p || c FROM (VALUES
    ('auswertung_abfall'), ('auswertung_bearbeitungszustand'), ('auswertung_haupttaetigkeit'), ('auswertung_schadstoff'),
    ('auswertung_schadstoffspektrum'), ('desktop'), ('e_11prtrreport'), ('e_an'), ('e_anlage'), ('e_berechnung'),
    ('e_berechung'), ('e_betrst'), ('e_brenn'), ('e_copy'), ('e_emis'), ('e_ev'), ('e_ghs'), ('e_quelle'), ('e_stoffsuche'),
    ('e_tier'), ('export_gfa'), ('export_prtr'), ('export_stamm'), ('g_gfa'), ('home_e11'), ('home_gfa'), ('home_prtr'),
    ('home_stammdaten'), ('i_ben'), ('modulwechsel'), ('p_berech'), ('p_betrieb'), ('p_freis'), ('p_taet'), ('p_vabf'),
    ('p_vabw'), ('passwortaenderung'), ('profil'), ('s_an'), ('s_anl'), ('s_arb'), ('s_que'), ('uebergabe'),
    ('uebersicht_e11'), ('uebersicht_prtr'), ('uebersicht_stammdaten'), ('umschluesseln')) AS page (p)
  CROSS JOIN (VALUES (''), ('_weiss'), ('_orange'), ('_blau'), ('_gruen')) AS colour (c)
  WHERE c = '' OR p ~ '^[egips]_'
  -- home pages check <page>_<method>
  UNION SELECT h || '_' || m FROM (VALUES ('home_stammdaten'), ('home_prtr'), ('home_gfa'), ('home_e11')) AS home (h)
    CROSS JOIN (VALUES ('start'), ('select01'), ('select02'), ('select03'), ('select04'), ('select05'), ('select06'),
      ('select07'), ('select08'), ('select09'), ('select10'), ('download'), ('download_aaee')) AS method (m)
  UNION SELECT 'e_betrst_ugsave' UNION SELECT 'p_betrieb_ugsave'
  UNION SELECT 'r0002_' || schl FROM r0002
  UNION SELECT 'r_rolle_' || intkey FROM r_rolle
  UNION SELECT 'f_auswertungabfrart_' || schl FROM f_auswertungabfrart
  UNION SELECT 'f_e11abrueckgabe03_' || schl FROM f_e11abrueckgabe03
  UNION SELECT 'f_e11loeschtyp07_' || schl FROM f_e11loeschtyp07
  UNION SELECT 'f_e11suchtyp01_' || schl FROM f_e11suchtyp01
  UNION SELECT 'f_e11suchtyp02_' || schl FROM f_e11suchtyp02
  UNION SELECT 'f_e11suchtyp04_' || schl FROM f_e11suchtyp04
  UNION SELECT 'f_e11xmlaktion05_' || schl FROM f_e11xmlaktion05
  UNION SELECT 'f_e11xmlaktion06_' || schl FROM f_e11xmlaktion06
  UNION SELECT 'f_e11xmlaktion08_' || schl FROM f_e11xmlaktion08
  UNION SELECT 'f_e11xmlaktion09_' || schl FROM f_e11xmlaktion09
  UNION SELECT 'f_gfaabrueckgabe03_' || schl FROM f_gfaabrueckgabe03
  UNION SELECT 'f_gfaexport_' || schl FROM f_gfaexport
  UNION SELECT 'f_gfaloeschtyp07_' || schl FROM f_gfaloeschtyp07
  UNION SELECT 'f_gfasuchtyp01_' || schl FROM f_gfasuchtyp01
  UNION SELECT 'f_gfasuchtyp02_' || schl FROM f_gfasuchtyp02
  UNION SELECT 'f_gfasuchtyp04_' || schl FROM f_gfasuchtyp04
  UNION SELECT 'f_gfaxmlaktion05_' || schl FROM f_gfaxmlaktion05
  UNION SELECT 'f_gfaxmlaktion06_' || schl FROM f_gfaxmlaktion06
  UNION SELECT 'f_gfaxmlaktion08_' || schl FROM f_gfaxmlaktion08
  UNION SELECT 'f_gfaxmlaktion09_' || schl FROM f_gfaxmlaktion09
  UNION SELECT 'f_gfaxmlaktion10_' || schl FROM f_gfaxmlaktion10
  UNION SELECT 'f_prtrabrueckgabe03_' || schl FROM f_prtrabrueckgabe03
  UNION SELECT 'f_prtrexport_' || schl FROM f_prtrexport
  UNION SELECT 'f_prtrloeschtyp07_' || schl FROM f_prtrloeschtyp07
  UNION SELECT 'f_prtrsuchtyp01_' || schl FROM f_prtrsuchtyp01
  UNION SELECT 'f_prtrsuchtyp02_' || schl FROM f_prtrsuchtyp02
  UNION SELECT 'f_prtrsuchtyp04_' || schl FROM f_prtrsuchtyp04
  UNION SELECT 'f_prtrxmlaktion05_' || schl FROM f_prtrxmlaktion05
  UNION SELECT 'f_prtrxmlaktion06_' || schl FROM f_prtrxmlaktion06
  UNION SELECT 'f_prtrxmlaktion08_' || schl FROM f_prtrxmlaktion08
  UNION SELECT 'f_prtrxmlaktion09_' || schl FROM f_prtrxmlaktion09
  UNION SELECT 'f_prtrxmlaktion10_' || schl FROM f_prtrxmlaktion10
  UNION SELECT 'f_stammdatenloeschtyp05_' || schl FROM f_stammdatenloeschtyp05
  UNION SELECT 'f_stammdatensuchtyp01_' || schl FROM f_stammdatensuchtyp01
  UNION SELECT 'f_stammdatensuchtyp02_' || schl FROM f_stammdatensuchtyp02
  UNION SELECT 'f_stammdatenxmlaktion03_' || schl FROM f_stammdatenxmlaktion03
  UNION SELECT 'f_stammdatenxmlaktion04_' || schl FROM f_stammdatenxmlaktion04
  UNION SELECT 'f_stammdatenxmlaktion06_' || schl FROM f_stammdatenxmlaktion06
  UNION SELECT 'f_stammexport_' || schl FROM f_stammexport
) AS name (n)
CROSS JOIN (VALUES (''), ('_bearb00'), ('_bearb01'), ('_bearb02'), ('_bearb03'), ('_bearb04'), ('_bearb05'), ('_bearb06')) AS bearb (b);

INSERT INTO r_rolle_objekt (rolle, objekt, lesen, schreiben) SELECT 1, intkey, 'J', 'J' FROM r_objekt;
-- group 2 reads every page (RO): detail pages open in their read-only view (list_form_anzeigen)
INSERT INTO r_rolle_objekt (rolle, objekt, lesen, schreiben) SELECT 2, intkey, 'J', 'N' FROM r_objekt;
INSERT INTO r_rolle_objekt (rolle, objekt, lesen, schreiben) SELECT 4, intkey, 'J', 'J' FROM r_objekt;

-- context help (hilfe.do?page=iben.jsp → webapp/hilfe/<file>)
UPDATE r_objekt SET hilfe = 'i_ben.html' WHERE text = 'i_ben';

-- BUBE database schema (PostgreSQL). Loaded by db/initdb.sh into an empty database.
-- Column names follow the Hibernate mappings in src/main/resources/de/renrorel/bube/**/*.hbm.xml
-- and the native SQL of the code; amounts are unconstrained numeric, years are strings ('2024').

-- Entity tables. Generated ids come from the bigserial sequences <table>_intkey_seq.
-- Reference tables r0001 ... r4008 have no primary key: bland and jahrvon may be NULL.
CREATE TABLE e_an (
  intkey bigserial PRIMARY KEY, refkata varchar, refkey int8, refan int8, nr varchar, name varchar, nr4bv varchar,
  nrivu varchar, nrprtr varchar, htprtr varchar, epflicht varchar, erklart varchar, leistung numeric,
  leistein varchar, leistbez varchar, geheim varchar, geheimb varchar, datenhht varchar, ejahr varchar,
  aenddat timestamp);
CREATE TABLE e_anlage (
  intkey bigserial PRIMARY KEY, refkata varchar, refkey int8, refanl int8, nr varchar, name varchar, nr4bv varchar,
  nrivu varchar, nrprtr varchar, htprtr varchar, epflicht varchar, erklart varchar, leistung numeric,
  leistein varchar, leistbez varchar, geheim varchar, geheimb varchar, datenhht varchar, ejahr varchar,
  aenddat timestamp);
CREATE TABLE e_betrst (
  intkey bigserial PRIMARY KEY, refkatbt varchar, refkatbs varchar, refkey int8, land varchar, behnr varchar,
  astnr varchar, akz varchar, jahr varchar, bname1 varchar, bname2 varchar, bstrasse varchar, bnr varchar,
  bplzstr varchar, bort varchar, bortstl varchar, bpfach varchar, bplzf varchar, name1 varchar, name2 varchar,
  strasse varchar, nr varchar, plzstr varchar, ort varchar, gemde varchar, ortstl varchar, plzf varchar,
  pfach varchar, nace varchar, geheimpd boolean, geheimpdz boolean, email varchar, sname varchar, stelefon varchar,
  sfax varchar, semail varchar, bemerk varchar, bearb varchar, freigabe timestamp, abgabe timestamp,
  abgabel timestamp, pruefl varchar, pruefg varchar, bbemerk varchar, pruefdb timestamp, laenddat timestamp,
  datenhht varchar, ejahr varchar, aenddat timestamp);
CREATE TABLE e_brenn (
  intkey bigserial PRIMARY KEY, refkata varchar, refkey int8, stoffnr varchar, phase varchar, menge numeric,
  heizwert numeric, dichte numeric, gj int8, sgehalt numeric, kgehalt numeric, datenhht varchar, ejahr varchar,
  aenddat timestamp);
CREATE TABLE e_emis (
  intkey bigserial PRIMARY KEY, refkata varchar, refkey int8, stoffnr varchar, aggrnr varchar, konz numeric,
  mstrom numeric, gesamt numeric, ermartkm varchar, pm01ant numeric, pm01ea varchar, pm25ant numeric, pm25ea varchar,
  pm10ant numeric, pm10ea varchar, zustand varchar, efaktor numeric, abgrad numeric, geheim varchar, geheimb varchar,
  datenhht varchar, ejahr varchar, aenddat timestamp, biofracht numeric);
CREATE TABLE e_ev (
  intkey bigserial PRIMARY KEY, refkata varchar, refkey int8, refan int8, refque int8, ebvnr varchar, ebvart varchar,
  ebvbez varchar, gdauer numeric, abgasvol numeric, feuchte int2, temper int2, agrnr1 varchar, agrnr2 varchar,
  agrnr3 varchar, agrz varchar, istgen varchar, refghs int8, stoffnr varchar, tmenge numeric, nrbeart varchar,
  nrbetyp varchar, zustand varchar, geheim varchar, geheimb varchar, heizwert int4, sgehalt numeric, kgehalt numeric,
  datenhht varchar, ejahr varchar, aenddat timestamp);
CREATE TABLE e_ghs (
  intkey bigserial PRIMARY KEY, refkata varchar, refkey int8, refan int8, stoffnr varchar, stoffbez varchar,
  verwend varchar, heizwert int4, einsatz numeric, geheim varchar, geheimb varchar, datenhht varchar, ejahr varchar,
  aenddat timestamp);
CREATE TABLE e_quelle (
  intkey bigserial PRIMARY KEY, refkata varchar, refkey int8, refanl int8, quellnr varchar, auslnr varchar,
  quellbez varchar, rechts int4, hoch int4, grefsys int4, flaeche numeric, geomhoeh numeric, geheim varchar,
  geheimb varchar, datenhht varchar, ejahr varchar, aenddat timestamp);
CREATE TABLE e_tier (
  intkey bigserial PRIMARY KEY, refkata varchar, refkey int8, stoffnr varchar, tierzahl int4, von timestamp,
  bis timestamp, masse numeric, datenhht varchar, ejahr varchar, aenddat timestamp);
CREATE TABLE g_brenn (
  intkey bigserial PRIMARY KEY, refkey int8, brkatnr varchar, brstoffnr varchar, engeins numeric);
CREATE TABLE g_brenn_s (
  intkey bigserial PRIMARY KEY, refkey int8, sgehalt01 numeric, sgehalt02 numeric, sgehalt03 numeric,
  sgehalt04 numeric, sgehalt05 numeric, sgehalt06 numeric, sgehalt07 numeric, sgehalt08 numeric, sgehalt09 numeric,
  sgehalt10 numeric, sgehalt11 numeric, sgehalt12 numeric, sabgrad01 numeric, sabgrad02 numeric, sabgrad03 numeric,
  sabgrad04 numeric, sabgrad05 numeric, sabgrad06 numeric, sabgrad07 numeric, sabgrad08 numeric, sabgrad09 numeric,
  sabgrad10 numeric, sabgrad11 numeric, sabgrad12 numeric, ausngrund varchar);
CREATE TABLE g_feuart (
  intkey bigserial PRIMARY KEY, refkey int8, feuartnr varchar);
CREATE TABLE g_gfa (
  intkey bigserial PRIMARY KEY, refkat varchar, refkey int8, refkata int8, refkatan int8, jahr varchar, land varchar,
  behnr varchar, astnr varchar, idnr varchar, name1 varchar, name2 varchar, strasse varchar, nr varchar,
  plzstr varchar, ort varchar, gemde varchar, email varchar, anlnr varchar, annr varchar, anlname varchar,
  sname varchar, stelefon varchar, sfax varchar, semail varchar, bericht varchar, fehlanz boolean, anlagetyp varchar,
  teilraff varchar, fwlinst numeric, fwlgen numeric, betaufdat timestamp, waenddat timestamp, waendtxt varchar,
  betriebstd int2, bstdvorj varchar, bstdvorj1 int2, bstdvorj2 int2, bstdvorj3 int2, bstdvorj4 int2, fwant varchar,
  fwtxt varchar, verzicht varchar, verzbstd varchar, ausnahme varchar, auswsox numeric, ermsox varchar,
  auswnox numeric, ermnox varchar, auswstb numeric, ermstb varchar, bemerk varchar, bearb varchar, abgabeer timestamp,
  abgabele timestamp, freigabe timestamp, aenddat timestamp, bbemerk varchar, pruefgfa varchar, pruefdb timestamp,
  aenddatb timestamp, akz varchar);
CREATE TABLE i_ben (
  intkey bigserial PRIMARY KEY, benkenn varchar UNIQUE, land varchar, behnr varchar, akz varchar, benutzgr int4,
  statusid varchar, gueltig varchar, readonly varchar, passwort varchar, bemail varchar);
CREATE TABLE p_berech (
  intkey bigserial PRIMARY KEY, reftaet int8, medium varchar, verfah varchar, eingstoff varchar, menge numeric,
  agrnr1 varchar, agrnr2 varchar, agrnr varchar, dichte numeric, phase varchar, heizwert int4, bmenge numeric,
  gj int8, sgeh numeric, kgeh numeric, tierzahl int4, masse numeric, von varchar, bis varchar, doc numeric,
  danteil int2, cgeh numeric, abljahr varchar, jahr varchar, aenddat timestamp);
CREATE TABLE p_betrieb (
  intkey bigserial PRIMARY KEY, refkatbt varchar, refkatbs varchar, refkey int8, kennnr varchar, land varchar,
  behnr varchar, astnr varchar, akz varchar, einleitnr varchar, erzeuger varchar, bname1 varchar, bname2 varchar,
  name1 varchar, name2 varchar, betname varchar, eigname varchar, strasse varchar, nr varchar, plzstr varchar,
  ort varchar, gemde varchar, rechtsw int4, hochw int4, grefsys int4, flezgeb varchar, nace varchar, prodvol varchar,
  vprodvol varchar, anlzahl int2, vanlzahl varchar, betriebh numeric, vbetriebh varchar, beszahl int4,
  vbeszahl varchar, email varchar, bemerk varchar, prtrinfo varchar, sname varchar, stelefon varchar, semail varchar,
  geheimk varchar, geheimpd varchar, geheimge varchar, geheimbg varchar, geheimd varchar, freisl varchar,
  freisb varchar, freisw varchar, verbw varchar, verba varchar, verbang varchar, freigabe timestamp,
  abgabeer timestamp, abgabele timestamp, bearb varchar, pruefg varchar, bgeheim varchar, bgeheimb varchar,
  bbemerk varchar, pruefl varchar, pruefb varchar, pruefw varchar, pruefa varchar, pruefdb timestamp,
  laenddat timestamp, jahr varchar, aenddat timestamp);
CREATE TABLE p_freis (
  intkey bigserial PRIMARY KEY, refkat varchar, refkey int8, medium varchar, stoffnr varchar, jfracht numeric,
  vfracht numeric, biofracht numeric, bamenge numeric, bestim varchar, bvcode varchar, messverf varchar,
  bvmet varchar, geheim varchar, geheimk varchar, geheimd varchar, bgeheimb varchar, jahr varchar, aenddat timestamp,
  refberech int8, vbiofracht varchar);
CREATE TABLE p_taet (
  intkey bigserial PRIMARY KEY, refkat varchar, refkey int8, nrprtr varchar, htprtr varchar, nrivu varchar,
  geheim varchar, geheimk varchar, bgeheimb varchar, jahr varchar, aenddat timestamp, geheimd varchar);
CREATE TABLE p_vabf (
  intkey bigserial PRIMARY KEY, refkat varchar, refkey int8, abfart varchar, aland varchar, verbes varchar,
  menge numeric, bestim varchar, bvcode varchar, bvmet varchar, vvb varchar, vbname varchar, vbstaat varchar,
  vbort varchar, vbplz varchar, vbstr varchar, vbstrnr varchar, vvbsv varchar, vbsstaat varchar, vbsort varchar,
  vbsplz varchar, vbsstr varchar, vbsstrnr varchar, geheim varchar, geheimk varchar, geheimd varchar,
  bgeheimp varchar, bgeheimb varchar, jahr varchar, aenddat timestamp);
CREATE TABLE p_vabw (
  intkey bigserial PRIMARY KEY, refkat varchar, refkey int8, stoffnr varchar, jfracht numeric, bamenge numeric,
  bestim varchar, bvcode varchar, messverf varchar, bvmet varchar, geheim varchar, geheimk varchar, geheimd varchar,
  bgeheimb varchar, jahr varchar, aenddat timestamp);
CREATE TABLE s_an (
  intkey bigserial PRIMARY KEY, refkat varchar, refkey int8, annr varchar, anbez varchar, nr4bv varchar,
  nrivu varchar, nrprtr varchar, htprtr varchar, u4bv varchar, u11bv varchar, u13bv varchar, u17bv varchar,
  gfaidnr varchar, agfaidnr varchar, leistung numeric, leistein varchar, leistbez varchar, aanlnr varchar,
  aannr varchar, aend varchar, jahr varchar, aenddat timestamp);
CREATE TABLE s_anl (
  intkey bigserial PRIMARY KEY, refkat varchar, refkey int8, anlnr varchar, anlbez varchar, nr4bv varchar,
  nrivu varchar, nrprtr varchar, htprtr varchar, u4bv varchar, u11bv varchar, u13bv varchar, u17bv varchar,
  gfaidnr varchar, agfaidnr varchar, leistung numeric, leistein varchar, leistbez varchar, aanlnr varchar,
  aend varchar, jahr varchar, aenddat timestamp);
CREATE TABLE s_arb (
  intkey bigserial PRIMARY KEY, refkat varchar, land varchar, behnr varchar, astnr varchar, akz varchar,
  bname1 varchar, bname2 varchar, bstrasse varchar, bnr varchar, bplzstr varchar, bort varchar, bortst varchar,
  bplzf varchar, bpfach varchar, bgeheimh varchar, name1 varchar, name2 varchar, strasse varchar, nr varchar,
  plzstr varchar, ort varchar, gemde varchar, ortst varchar, plzf varchar, pfach varchar, email varchar,
  geheimh varchar, rechtsw int4, hochw int4, grefsys int4, nace varchar, flezgeb varchar, gewaes varchar,
  kennnr varchar, einleitnr varchar, erzeugnr varchar, bemerk varchar, aend varchar, aastnr varchar, abehnr varchar,
  akennnr varchar, jahr varchar, aenddat timestamp);
CREATE TABLE s_que (
  intkey bigserial PRIMARY KEY, refkat varchar, refkey int8, refanl int8, quellnr varchar, quellbez varchar,
  rechts int4, hoch int4, grefsys int4, flaeche numeric, geomhoeh numeric, aend varchar, jahr varchar,
  aenddat timestamp);
CREATE TABLE z_astnr (
  ref_i_ben int8, astnr varchar, PRIMARY KEY (ref_i_ben, astnr));
CREATE TABLE z_desktop (
  intkey bigserial PRIMARY KEY, modul varchar, refibenkey int8, refkey int8, jahr varchar);
CREATE TABLE z_geheimk (
  ref_table varchar, refkey int8, ref_geheimk varchar, PRIMARY KEY (ref_table, refkey, ref_geheimk));
CREATE TABLE z_gkznr (
  ref_i_ben int8, gkznr varchar, PRIMARY KEY (ref_i_ben, gkznr));
CREATE TABLE z_pruef (
  intkey bigserial PRIMARY KEY, modul varchar, nr int4, typ varchar, kriterium varchar, beschreibung varchar,
  bland varchar, jahrvon varchar, jahrbis varchar, aenddat timestamp, xwhere varchar, xjoin varchar, xfields varchar);
CREATE TABLE z_session (
  intkey int8 PRIMARY KEY, modul varchar, jahr varchar, level0refkey int8, level1refkey int8, level2refkey int8);
CREATE TABLE z_texte (
  ref_table varchar, refkey int8, zeile int4, text varchar, aenddat timestamp, PRIMARY KEY (ref_table, refkey, zeile));
CREATE TABLE r0001 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r0002 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r0051 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1001 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp, pruefpoly numeric, pruefmitte numeric, pruefhoehe numeric, pruefabgg int4, lbehurl varchar,
  lbehname varchar, lbehplz varchar, lbehort varchar, lbehstr varchar, lbehnr varchar, lbehtel varchar,
  lbehfax varchar, lbehemail varchar, f1 varchar, f2 varchar, f3 varchar, n1 numeric, n2 numeric, n3 numeric);
CREATE TABLE r1002 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp, behplz varchar, behort varchar, behstr varchar, behnr varchar, behtel varchar, behfax varchar,
  behemail varchar);
CREATE TABLE r1003 (
  schl varchar, bland varchar, jahrvon varchar, ktext varchar, sortier varchar, ltext varchar, rechtsol numeric,
  hochol numeric, rechtsur numeric, hochur numeric, rechtsol1 numeric, hochol1 numeric, rechtsur1 numeric,
  hochur1 numeric, rechtsm numeric, hochm numeric, rechtsm1 numeric, hochm1 numeric, plz varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1004 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1005 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1006 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1007 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, refgewae varchar,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r1008 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1009 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1010 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1011 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1012 (
  gkz varchar, lfdnr int8, bland varchar, jahrvon varchar, rechts numeric, hoch numeric, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1013 (
  behnr varchar, astnr varchar, gemde varchar, bland varchar, jahrvon varchar, jahrbis varchar, aenddat timestamp);
CREATE TABLE r1101 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, eepflich varchar,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r1102 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1103 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1104 (
  schl varchar, bland varchar, jahrvon varchar, nrprtr varchar, nrprtrgr varchar, nrivu varchar, nr4bv varchar,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r1105 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1106 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1201 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1310 (
  schl varchar, bland varchar, jahrvon varchar, refvorg varchar, refspekt varchar, stoffnr varchar, verwend varchar,
  nr4bv varchar, nrbeart varchar, nrbetyp varchar, agrnr varchar, jahrbis varchar, aenddat timestamp);
CREATE TABLE r1311 (
  schl varchar, bland varchar, jahrvon varchar, evart varchar, evbez varchar, abgasvol numeric, feuchte int2,
  temper int2, jahrbis varchar, aenddat timestamp);
CREATE TABLE r1312 (
  schl varchar, bland varchar, jahrvon varchar, efspektr varchar, stoffnr varchar, aggrnr varchar, efaktor numeric,
  ermartkm varchar, jahrbis varchar, aenddat timestamp);
CREATE TABLE r1313 (
  schl varchar, bland varchar, jahrvon varchar, stoffnr varchar, aggrnr varchar, agrnr varchar, abgrad numeric,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r1314 (
  schl varchar, bland varchar, jahrvon varchar, aggrnr varchar, agrnr varchar, abgrad numeric, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1315 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1316 (
  schl varchar, bland varchar, jahrvon varchar, refkey varchar, sortier varchar, ktext varchar, ltext varchar,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r1321 (
  schl varchar, bland varchar, jahrvon varchar, nrprtr varchar, eingabes varchar, medium varchar, nrverfah varchar,
  bverfah varchar, reftabbt varchar, refstoff varchar, stoffnam varchar, reftabe varchar, refspekt varchar,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r1322 (
  schl varchar, bland varchar, jahrvon varchar, efspektr varchar, stoffnr varchar, stoffnam varchar, efaktor numeric,
  einheit varchar, ufaktor int8, aggrnr varchar, bestim varchar, bvcode varchar, estoffnr varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r1323 (
  schl varchar, bland varchar, jahrvon varchar, stoffnr varchar, stoffnam varchar, doc numeric, docf numeric,
  danteil int2, cgeh numeric, ffaktor numeric, kreak numeric, bestim varchar, bvcode varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r2001 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r2002 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r2003 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, aggrnr varchar,
  refstfgr varchar, jahrbis varchar, aenddat timestamp);
CREATE TABLE r2004 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r2005 (
  schl varchar, bland varchar, jahrvon varchar, refpstf varchar, refmed varchar, schwellw numeric, jahrbis varchar,
  aenddat timestamp, maxwert numeric);
CREATE TABLE r2006 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, refbstm varchar,
  jahrbis varchar, aenddat timestamp, reffreisl varchar, reffreisw varchar, reffreisb varchar, refverbw varchar,
  schl1 varchar);
CREATE TABLE r2007 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r2008 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r2009 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r2010 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r2011 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, refbstm varchar,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r2012 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, auswahl varchar,
  refgeh varchar, jahrbis varchar, aenddat timestamp);
CREATE TABLE r2013 (
  schl varchar, bland varchar, jahrvon varchar, jahrbis varchar, name varchar, ort varchar, plz varchar,
  strasse varchar, nr varchar, tel varchar, fax varchar, email varchar, aenddat timestamp);
CREATE TABLE r2014 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, refbstv varchar,
  refpstf varchar, refmed varchar, jahrbis varchar, aenddat timestamp);
CREATE TABLE r3001 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, suformel varchar,
  casnr varchar, synonyme varchar, verw01 varchar, verw02 varchar, verw03 varchar, verw04 varchar, verw05 varchar,
  verw06 varchar, verw07 varchar, verw08 varchar, verw09 varchar, verw10 varchar, verw11 varchar, verw12 varchar,
  verw13 varchar, verw14 varchar, verw15 varchar, verw16 varchar, phase varchar, konz numeric, genau numeric,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r3002 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, eepflich varchar,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r3003 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r3004 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r3005 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, phase varchar,
  heizwert numeric, dichte numeric, sgehalt numeric, kgehalt numeric, jahrbis varchar, aenddat timestamp);
CREATE TABLE r3006 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, masse numeric,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r3007 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r3008 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, fpm10 numeric,
  fpm25 numeric, fpm01 numeric, jahrbis varchar, aenddat timestamp);
CREATE TABLE r3009 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r3010 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r3011 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r3012 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r3013 (
  schl varchar, bland varchar, jahrvon varchar, refestf varchar, refpstf varchar, aggrnr varchar, sfaktor numeric,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r4001 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  bv varchar, aenddat timestamp);
CREATE TABLE r4002 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, vorschrift varchar,
  refbericht varchar, jahrbis varchar, aenddat timestamp);
CREATE TABLE r4003 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r4004 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r4005 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, refbericht varchar,
  jahrbis varchar, aenddat timestamp);
CREATE TABLE r4006 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, refbrkat varchar,
  ausn varchar, jahrbis varchar, aenddat timestamp);
CREATE TABLE r4007 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);
CREATE TABLE r4008 (
  schl varchar, bland varchar, jahrvon varchar, sortier varchar, ktext varchar, ltext varchar, jahrbis varchar,
  aenddat timestamp);

-- Tables without an entity class (native SQL only)
CREATE TABLE z_version (intkey int4 PRIMARY KEY, version varchar);
CREATE TABLE r_rolle (intkey int4 PRIMARY KEY, ktext varchar, ltext varchar, sortier varchar);
CREATE TABLE r_objekt (
  intkey serial PRIMARY KEY, text varchar UNIQUE, hilfe varchar, hilfe1 varchar, hilfe2 varchar, hilfe3 varchar,
  hilfe4 varchar, hilfe5 varchar);
-- lesen/schreiben: 'J' or 'N'
CREATE TABLE r_rolle_objekt (
  rolle int4 REFERENCES r_rolle, objekt int4 REFERENCES r_objekt, lesen varchar, schreiben varchar,
  PRIMARY KEY (rolle, objekt));
CREATE TABLE r_eu (jahr varchar, land varchar, kennnr varchar, delivered boolean);

-- Option lists of the home and export pages (ListboxBean.createOptions); the right "<table>_<schl>" shows an entry.
CREATE TABLE f_auswertungabfrart (schl varchar, ktext varchar, sortier varchar, jahrvon varchar, jahrbis varchar, bland varchar);
CREATE TABLE f_e11abrueckgabe03 (LIKE f_auswertungabfrart);
CREATE TABLE f_e11loeschtyp07 (LIKE f_auswertungabfrart);
CREATE TABLE f_e11suchtyp01 (LIKE f_auswertungabfrart);
CREATE TABLE f_e11suchtyp02 (LIKE f_auswertungabfrart);
CREATE TABLE f_e11suchtyp04 (LIKE f_auswertungabfrart);
CREATE TABLE f_e11xmlaktion05 (LIKE f_auswertungabfrart);
CREATE TABLE f_e11xmlaktion06 (LIKE f_auswertungabfrart);
CREATE TABLE f_e11xmlaktion08 (LIKE f_auswertungabfrart);
CREATE TABLE f_e11xmlaktion09 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfaabrueckgabe03 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfaexport (LIKE f_auswertungabfrart);
CREATE TABLE f_gfaloeschtyp07 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfasuchtyp01 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfasuchtyp02 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfasuchtyp04 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfaxmlaktion05 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfaxmlaktion06 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfaxmlaktion08 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfaxmlaktion09 (LIKE f_auswertungabfrart);
CREATE TABLE f_gfaxmlaktion10 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrabrueckgabe03 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrexport (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrloeschtyp07 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrsuchtyp01 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrsuchtyp02 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrsuchtyp04 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrxmlaktion05 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrxmlaktion06 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrxmlaktion08 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrxmlaktion09 (LIKE f_auswertungabfrart);
CREATE TABLE f_prtrxmlaktion10 (LIKE f_auswertungabfrart);
CREATE TABLE f_stammdatenloeschtyp05 (LIKE f_auswertungabfrart);
CREATE TABLE f_stammdatensuchtyp01 (LIKE f_auswertungabfrart);
CREATE TABLE f_stammdatensuchtyp02 (LIKE f_auswertungabfrart);
CREATE TABLE f_stammdatenxmlaktion03 (LIKE f_auswertungabfrart);
CREATE TABLE f_stammdatenxmlaktion04 (LIKE f_auswertungabfrart);
CREATE TABLE f_stammdatenxmlaktion06 (LIKE f_auswertungabfrart);
CREATE TABLE f_stammexport (LIKE f_auswertungabfrart);

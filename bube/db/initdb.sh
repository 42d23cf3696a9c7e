#!/bin/sh
# Starts the local PostgreSQL 15 if it is down, creates role and database bube (password bube, the
# settings of src/main/resources/hibernate.cfg.xml) and loads schema.sql + data.sql into an empty
# database. Safe to run again; with the argument "fresh" the database is dropped first, so the tests run on the
# schema and data of this checkout. Needs root (pg_ctlcluster, runuser postgres).
set -e
cd "$(dirname "$0")"

if ! pg_isready -q -h localhost -p 5432; then
  pg_ctlcluster 15 main start 2>/dev/null || service postgresql start
  i=0
  until pg_isready -q -h localhost -p 5432; do
    i=$((i + 1)); [ "$i" -le 30 ] || { echo "PostgreSQL does not start" >&2; exit 1; }; sleep 1
  done
fi

admin() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -qAt "$@"; }
[ "$1" != fresh ] || admin -c "DROP DATABASE IF EXISTS bube WITH (FORCE)"
[ "$(admin -c "SELECT 1 FROM pg_roles WHERE rolname = 'bube'")" = 1 ] || admin -c "CREATE ROLE bube LOGIN PASSWORD 'bube'"
[ "$(admin -c "SELECT 1 FROM pg_database WHERE datname = 'bube'")" = 1 ] ||
  admin -c "CREATE DATABASE bube OWNER bube ENCODING 'UTF8' TEMPLATE template0"

if [ "$(admin -d bube -c "SELECT to_regclass('public.z_version') IS NULL")" = t ]; then
  PGPASSWORD=bube psql -h localhost -U bube -d bube -v ON_ERROR_STOP=1 -q -1 -f schema.sql -f data.sql
  echo "database bube created"
fi

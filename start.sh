#!/bin/bash
# Starts the program: PostgreSQL (with schema and first-start data), then Jetty at http://localhost:8080/
set -e
cd "$(dirname "$0")"
bash bube/db/initdb.sh
mkdir -p /tmp/bube/uba
mvn -B -q install -pl stubs -am
mvn -B -pl bube jetty:run

#!/usr/bin/env bash
# Run by Maven (generate-sources): copies src/main/java and the stand-ins in stubs/java to the
# directory both compilers read, less the files the pom lists as not built yet.
# Usage: filter-sources.sh <basedir> <dest> "<path or glob under src/main/java> ..."
set -euo pipefail
BASEDIR=$1
DEST=$2
UNBUILT=${3:-}
rm -rf "$DEST"
mkdir -p "$DEST"
cp -r "$BASEDIR/src/main/java/." "$DEST/"
[ -d "$BASEDIR/stubs/java" ] && cp -r "$BASEDIR/stubs/java/." "$DEST/"
cd "$DEST"
shopt -s nullglob globstar
n=0
set -f; patterns=($UNBUILT); set +f
for pattern in "${patterns[@]}"; do
  for f in $pattern; do rm -rf "$f"; n=$((n + 1)); done
done
echo "filter-sources.sh: $n unbuilt files left out"
